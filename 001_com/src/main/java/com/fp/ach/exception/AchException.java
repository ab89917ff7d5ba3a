/*
 * Exception for the ACH package that hands an error code, a message, an optional cause and format
 * parameters straight to APPException; throwing it rolls back the EJB transaction.
 */
package com.fp.ach.exception;

import com.fp.common.exception.APPException;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class AchException extends APPException {

    private static final long serialVersionUID = 1L;

    public AchException(String code, String message, Exception pCause,
                        Object... pParameters) {
        super(code, message, pCause, pParameters);
    }

    public AchException(String code, String message,
                               Object... pParameters) {
        super(code, message, pParameters);
    }
}
