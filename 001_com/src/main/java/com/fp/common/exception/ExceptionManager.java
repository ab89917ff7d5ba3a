package com.fp.common.exception;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Manejador de excepciones personalizado para el manejo de mensajes de error
 * (ABSTRACTA). 
 */
public abstract class ExceptionManager {
    /**
     * Null until setLocale runs, so lookups made before it return null.
     */
    private ResourceBundle messages;
    private Locale locale;
    public ExceptionManager() {
        super();
    }
    
    /**
     * 
     * @param pException.
     * @return mensaje de usuario.
     */
    public abstract String getUserMessage(Throwable pException);

    /**
     * 
     * @param pException.
     * @return codigo de error.
     */
    public abstract String getCode(Throwable pException);
    
    /**
        * 
        * @param pLocale.Locale
       */
    public void setLocale(Locale pLocale) {
        this.locale = pLocale;
        // ResourceBundle.getBundle throws MissingResourceException to the caller when
        // "userMessages" cannot be found.
        messages = ResourceBundle.getBundle("userMessages", locale);
    }
    /**
             * Obtiene el Mensaje.
             * @param pKey.
             * @return Mensaje.
             */
    protected String getMessage(String pKey) {
        try {
            // Any failure, a missing key included, returns null instead of throwing.
            return messages.getString(pKey);
        } catch (Throwable e) {
            return null;
        }
    }
    /**
                     * Obtiene el Mensaje.
                     * @param pKey.
                     * @param pParameters.
                     * @return Mensaje.
                     */
    protected String getMessage(String pKey, Object... pParameters) {
        // A key missing from the bundle is used itself as the pattern, so literal text with {0}
        // placeholders works as a key. Any formatting failure returns null.
        try {
            String msg = getMessage(pKey);
            if (msg == null) {
                msg = pKey;
            }
            return MessageFormat.format(msg, pParameters);
        } catch (Throwable e) {
            return null;
        }
    }

 


}
