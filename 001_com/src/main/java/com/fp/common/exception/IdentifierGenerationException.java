/*
 * Builds the user message for an identifier-generation error from the text after the first colon:
 * it drops the first dot-separated part and uses the last part as the table name, so ":
 * com.fp.Cuenta" gives Cuenta. The Spanish sentence serves as its own pattern when the bundle
 * lacks it, and a parse failure returns the localized message.
 */
package com.fp.common.exception;

import com.fp.common.logger.APPLogger;

public class IdentifierGenerationException extends ExceptionManager {
    public IdentifierGenerationException() {
        super();
    }

    @Override
    public String getUserMessage(Throwable pException) {
        try {
            String data = pException.getMessage();
            data = data.substring(data.indexOf(':') + 1, data.length());
            data = data.substring(data.indexOf('.') + 1);
            String[] param = data.split("\\.");
            return getMessage("Campos de clave primaria de la tabla [{0}] no enviados.",
                                      param[param.length - 1]);
        } catch (Exception e) {
            APPLogger.getLogger().warn(e);
            return pException.getLocalizedMessage();
        }
    }

    @Override
    public String getCode(Throwable pException) {
        return pException.getClass().getName();
    }

}
