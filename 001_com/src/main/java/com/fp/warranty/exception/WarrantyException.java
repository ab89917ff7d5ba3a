/*
 * Warranty-domain error that passes its code, message, optional cause and parameters unchanged to
 * the APPException constructors.
 */
package com.fp.warranty.exception;

import com.fp.common.exception.APPException;

import javax.ejb.ApplicationException;

/**
 * The EJB container rolls back the current transaction when this escapes a business method.
 */
@ApplicationException(rollback = true)
public class WarrantyException extends APPException {
	private static final long	serialVersionUID	= 1L;

	public WarrantyException(String code, String message,
			Exception pCause, Object... pParameters) {
		super(code, message, pCause, pParameters);
	}

	public WarrantyException(String code, String message, Object... pParameters) {
		super(code, message, pParameters);
	}
}
