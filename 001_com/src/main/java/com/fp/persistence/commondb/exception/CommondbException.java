/*
 * Forwards code, message, parameters and an optional cause to APPException; because it is an EJB
 * application exception, the container marks the transaction for rollback.
 */
package com.fp.persistence.commondb.exception;

import com.fp.common.exception.APPException;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class CommondbException extends APPException {

	private static final long serialVersionUID = 1L;

	public CommondbException(String code, String message, Exception pCause,
			Object... pParameters) {
		super(code, message, pCause, pParameters);
	}

	public CommondbException(String code, String message, Object... pParameters) {
		super(code, message, pParameters);
	}

}
