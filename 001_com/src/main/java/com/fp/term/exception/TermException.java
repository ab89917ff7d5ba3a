/*
 * Passes code, message, parameters and an optional cause on to APPException; when an EJB throws
 * it, the container rolls back the transaction.
 */
package com.fp.term.exception;

import com.fp.common.exception.APPException;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class TermException extends APPException {

	private static final long serialVersionUID = 1L;

	public TermException(String code, String message, Exception pCause,
			Object... pParameters) {
		super(code, message, pCause, pParameters);
	}

	public TermException(String code, String message, Object... pParameters) {
		super(code, message, pParameters);
	}

}
