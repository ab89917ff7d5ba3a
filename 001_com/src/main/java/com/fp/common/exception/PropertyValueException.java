/*
 * Builds the user message for a property-value error from the text after the first colon: it drops
 * the first dot-separated part, and the last two parts fill the pattern, so ":
 * com.fp.Cuenta.nombre" gives Cuenta and nombre. With fewer than two parts, the index error is
 * logged and the localized message is returned.
 */
package com.fp.common.exception;

import com.fp.common.logger.APPLogger;

public class PropertyValueException extends ExceptionManager {
    public PropertyValueException() {
        super();
    }

    @Override
    public String getUserMessage(Throwable pException) {
        try {
            String data = pException.getMessage();
            data = data.substring(data.indexOf(':') + 1, data.length());
            data = data.substring(data.indexOf('.') + 1);

            String[] param = data.split("\\.");
            return getMessage("PropertyValueException",
                              param[param.length - 2],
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
