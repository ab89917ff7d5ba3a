/*
 * Hands code, message, parameters and an optional cause unchanged to APPException; when thrown
 * from an EJB, the container rolls back the transaction.
 */
package com.fp.loan.exception;

import com.fp.common.exception.APPException;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class LoanException extends APPException {

	private static final long serialVersionUID = 1L;

	public LoanException(String code, String message, Exception pCause,
			Object... pParameters) {
		super(code, message, pCause, pParameters);
	}

	public LoanException(String code, String message, Object... pParameters) {
		super(code, message, pParameters);
	}

}
