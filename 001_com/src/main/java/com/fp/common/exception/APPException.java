/*
 * Base runtime exception of the application: it keeps an error code plus format parameters and,
 * when asked for text, looks the code up either in the userMessages bundle or in a reflectively
 * loaded AbstractExceptionMessage. When a lookup fails it falls back to the raw "code: message"
 * detail, and throwing it rolls back the EJB transaction.
 */
package com.fp.common.exception;

import com.fp.common.helper.Constant;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class APPException extends RuntimeException {

    private static final long serialVersionUID = 1L;
    protected String code;
    protected Object[] parameters;


    public APPException(String code, String message, Object... pParameters) {
        // The detail text is "code: message", so code E1 with message fallo gives "E1: fallo", and
        // both lookups below fall back to it.
        super(code + ": " + message);
        this.code = code;
        this.parameters = pParameters;

    }

    public APPException(String code, String message, Exception pCause,
                        Object... pParameters) {
        super(code + ": " + message);
        super.initCause(pCause);
        this.code = code;
        this.parameters = pParameters;
    }

    public String getCode() {
        return code;
    }

    @Override
     public String getMessage() {
          return getMessage(new Locale("es"));
    }

    public String getMessage(Locale pLocale) {
        try {
            ResourceBundle resource =
                ResourceBundle.getBundle("userMessages", pLocale);
            String msg = resource.getString(code);
            if (parameters != null) {
                msg = Constant.formatMessage(msg, parameters);
            }
            return msg;
        } catch (Exception e) {
            try {
                String msg = super.getMessage() + " <*>";
                msg = Constant.formatMessage(msg, parameters);
                return msg;
            } catch (Exception e1) {
                return super.getMessage() + " <*>";
            }
        }
    }

    public String getUserMessage(String language){
        String msg ="";
        try {

            AbstractExceptionMessage m =
                (AbstractExceptionMessage)Class.forName("com.fp.general.exception.ExceptionMessage").newInstance();
            msg = m.getMessage(getCode(), language.toUpperCase());
        } catch (APPException e) {
                msg = super.getMessage();
        } catch (Exception e) {
            return "NO PUEDE OBTENER DESCRIPCION DE MENSAJE APLICATIVO EN TGENERESULT CODIGO " +
                getCode() + " IDIOMA " + language;
        }
        try{
            if (parameters != null) {
                msg = Constant.formatMessage(msg, parameters);
            }
        }catch(Exception e){
        }
            return msg;
    }


}
