/*
 * Contract for looking up an error code's text in a language.
 */
package com.fp.common.exception;

public abstract class AbstractExceptionMessage {

    public abstract String getMessage(String pCodError, String pLanguage) throws Exception;
}
