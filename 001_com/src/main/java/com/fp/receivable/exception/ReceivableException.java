/*
 * Both constructors pass their code, message, parameters and, optionally, a cause unchanged to
 * APPException; the annotation makes the EJB container roll back the transaction.
 */
package com.fp.receivable.exception;

import com.fp.common.exception.APPException;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class ReceivableException extends APPException {

	private static final long serialVersionUID = 1L;

	public ReceivableException(String code, String message, Exception pCause,
			Object... pParameters) {
		super(code, message, pCause, pParameters);
	}

	public ReceivableException(String code, String message,
			Object... pParameters) {
		super(code, message, pParameters);
	}

}
