/*
 * Exception for the builder package that hands code, message, optional cause and format parameters
 * to APPException. The four constructors cover each mix of cause and parameters, and the forms
 * without parameters leave the parameter array empty.
 */
package com.fp.builder;

import com.fp.common.exception.APPException;

public class BuilderException extends APPException {
    private static final long serialVersionUID = 1L;

    public BuilderException(String pCode, String pMessage, Exception pCause, Object... pParameters) {
        super(pCode, pMessage, pCause, pParameters);
    }

    public BuilderException(String pCode, String pMessage) {
        super(pCode, pMessage);
    }

    public BuilderException(String pCode, String pMessage, Object... pParameters) {
        super(pCode, pMessage, pParameters);
    }

    public BuilderException(String pCode, String pMessage, Exception pCause) {
        super(pCode, pMessage, pCause);
    }

}
