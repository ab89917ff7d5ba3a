/*
 * Builds the user message for a stale-object error from the text after the first colon: it drops
 * the first dot-separated part, cuts at '#' and keeps the last part, so ": [com.fp.Cuenta#7]"
 * gives Cuenta. That value fills the StaleObjectStateException pattern, and a parse failure
 * returns the localized message.
 */
package com.fp.common.exception;

import com.fp.common.logger.APPLogger;

public class StaleObjectStateException extends ExceptionManager {
    public StaleObjectStateException() {
        super();
    }

    @Override
    public String getUserMessage(Throwable pException) {
        try {
            String data = pException.getMessage();
            data = data.substring(data.indexOf(':') + 1, data.length());
            data = data.substring(data.indexOf('.') + 1);
            data = data.substring(0, data.indexOf('#'));
            String[] param = data.split("\\.");
            data = param[param.length - 1];
            return getMessage("StaleObjectStateException", data);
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
