/*
 * Exception for the accounting package that carries an error code, a message, an optional cause
 * and format parameters, all passed unchanged to APPException; throwing it rolls back the EJB
 * transaction.
 */
package com.fp.accounting.exception;

import com.fp.common.exception.APPException;

import javax.ejb.ApplicationException;

/**
 * Exeption Exclusiva para el paquete Contabilidad.
 */
@ApplicationException(rollback = true)
public class AccountingException extends APPException {

    private static final long serialVersionUID = 1L;

    public AccountingException(String code, String message, Exception pCause,
                               Object... pParameters) {
        super(code, message, pCause, pParameters);
    }

    public AccountingException(String code, String message,
                               Object... pParameters) {
        super(code, message, pParameters);
    }

}
