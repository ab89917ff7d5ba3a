/*
 * Exception for the BPM library that passes code, message, optional cause and format parameters to
 * APPException; the annotation makes throwing it roll back the EJB transaction.
 */
package com.fp.bpmlib;

import com.fp.common.exception.APPException;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class BPMException extends APPException {

    private static final long serialVersionUID = 1L;

    public BPMException(String code, String message, Exception pCause,
                               Object... pParameters) {
        super(code, message, pCause, pParameters);
    }

    public BPMException(String code, String message, Object... pParameters) {
        super(code, message, pParameters);
    }

}
