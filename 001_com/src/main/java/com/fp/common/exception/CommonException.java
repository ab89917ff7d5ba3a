/*
 * Exception for common code that passes code, message, optional cause and format parameters to
 * APPException and rolls back the EJB transaction.
 */
package com.fp.common.exception;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class CommonException extends APPException {

    private static final long serialVersionUID = 1L;

    public CommonException(String code, String message, Exception pCause,
                           Object... pParameters) {
        super(code, message, pCause, pParameters);
    }

    public CommonException(String code, String message, Object... pParameters) {
        super(code, message, pParameters);
    }
}
