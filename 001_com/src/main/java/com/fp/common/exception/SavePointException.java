/*
 * Exception for save-point failures that passes code, message, optional cause and format
 * parameters to APPException.
 */
package com.fp.common.exception;

public class SavePointException extends APPException {

    private static final long serialVersionUID = 1L;

    public SavePointException(String code, String message, Exception pCause,
                              Object... pParameters) {
        super(code, message, pCause, pParameters);
    }

    public SavePointException(String code, String message,
                              Object... pParameters) {
        super(code, message, pParameters);
    }
}
