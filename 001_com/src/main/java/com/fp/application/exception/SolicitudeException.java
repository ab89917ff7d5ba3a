/*
 * Exception for solicitude handling: the code, message, optional cause and format parameters go
 * unchanged to APPException, and throwing it rolls back the EJB transaction.
 */
package com.fp.application.exception;

import com.fp.common.exception.APPException;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class SolicitudeException extends APPException {

    private static final long serialVersionUID = 1L;

    public SolicitudeException(String code, String message, Exception pCause,
                                Object... pParameters) {
        super(code, message, pCause, pParameters);
    }

    public SolicitudeException(String code, String message, Object... pParameters) {
        super(code, message, pParameters);
    }

}
