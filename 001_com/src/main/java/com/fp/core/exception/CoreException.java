/*
 * Core-layer application error carrying a code, a message and format parameters. Its EJB
 * annotation makes the container roll back the transaction when it is thrown, and both
 * constructors hand everything to the parent.
 */
package com.fp.core.exception;

import com.fp.common.exception.APPException;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class CoreException extends APPException {

    private static final long serialVersionUID = 1L;

    public CoreException(String code, String message, Exception pCause, Object... pParameters) {
        super(code, message, pCause, pParameters);
    }

    public CoreException(String code, String message, Object... pParameters) {
        super(code, message, pParameters);
    }
}
