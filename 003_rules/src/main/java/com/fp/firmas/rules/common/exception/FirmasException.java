/*
 * Exception for the signatures module that adds nothing to APPException; both constructors hand
 * the error code, message and format parameters straight to the parent, one also passing a cause.
 */
package com.fp.firmas.rules.common.exception;

import com.fp.common.exception.APPException;

public class FirmasException extends APPException {

	private static final long serialVersionUID = -599185902882644036L;

	public FirmasException(String code, String message, Exception pCause, Object... pParameters) {
		super(code, message, pCause, pParameters);
	}

	public FirmasException(String code, String message, Object... pParameters) {
		super(code, message, pParameters);
	}

}
