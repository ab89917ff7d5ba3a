/*
 * Exception for the scoring package that hands code, message, optional cause and format parameters
 * to APPException. The four constructors cover each mix of cause and parameters, and the forms
 * without parameters leave the parameter array empty.
 */
package com.fp.bscoring;

import com.fp.common.exception.APPException;

public class BscoringException extends APPException {
    private static final long serialVersionUID = 1L;

    public BscoringException(String pCode, String pMessage, Exception pCause, Object... pParameters) {
        super(pCode, pMessage, pCause, pParameters);
    }

    public BscoringException(String pCode, String pMessage) {
        super(pCode, pMessage);
    }

    public BscoringException(String pCode, String pMessage, Object... pParameters) {
        super(pCode, pMessage, pParameters);
    }

    public BscoringException(String pCode, String pMessage, Exception pCause) {
        super(pCode, pMessage, pCause);
    }

}
