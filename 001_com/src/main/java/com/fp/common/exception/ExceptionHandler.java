/*
 * Turns an exception caught from an EJB into a code, a user message, a short technical message and
 * a trimmed stack trace for one language. The constructor logs the exception and walks its cause
 * chain once, storing the innermost useful cause, and the getters then prefer that cause over the
 * top exception. User text comes from an APPException if there is one; otherwise it comes from an
 * ExceptionManager named for the exception class in the exceptions properties, or else from the
 * userMessages bundle keyed by class name.
 */
package com.fp.common.exception;

import com.fp.common.logger.APPLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.persistence.PersistenceException;

import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.exception.GenericJDBCException;

/** This class captures the exception thrown by an EJB.
 * 
 * @param  pException  exception to be handled
 * @param  pLanguage   language to use for output message
 */
 public class ExceptionHandler {
    private final Throwable exception;
    /**
     * Innermost cause found by the constructor; it stays null when the exception has no cause.
     */
    private Throwable cause;
    /**
     * Lower-cased language code used for message lookup; it stays "es" unless the constructor
     * receives a non-null language.
     */
    private String language = "es";
    /**
     * True only when the top-level exception itself, not its cause, is an APPException.
     */
    private boolean appexception = false;

    /**
     * Constructor
     * @param pException   exception to be handled
     * @param pLanguage    language to use for output message
     */
    public ExceptionHandler(Throwable pException, String pLanguage) {
        APPLogger.getLogger().warn(pException, pException);
        exception = pException;
        cause = exception.getCause();
        if (pException instanceof APPException) {
            appexception = true;
        }
        // Descends the chain while it passes through wrappers, moving at least one level on each
        // pass. It skips Hibernate ConstraintViolationException and GenericJDBCException so that
        // the SQLException underneath becomes the cause.
        while (cause != null && cause.getCause() != null &&
               (pException instanceof InvocationTargetException ||
                pException instanceof PersistenceException ||
                cause instanceof PersistenceException ||
                cause instanceof InvocationTargetException ||
                pException instanceof RuntimeException)) {

            if (cause instanceof PersistenceException) {
                cause = cause.getCause();
            }
            if (cause != null && cause.getCause() != null) {
                cause = cause.getCause();
            }
            if (cause != null && cause instanceof ConstraintViolationException) {
                cause = cause.getCause();
            }
            if (cause != null && cause instanceof GenericJDBCException) {
                cause = cause.getCause();
            }

            // Ends the walk when the chain bottoms out; cause is left null only when a skipped
            // Hibernate wrapper had no cause of its own.
            if (cause == null || cause.getCause() == null) {
                break;
            }
        }
        if (pLanguage != null) {
            language = pLanguage.toLowerCase();
        }

    }

    /**
         *
         * @return Mensaje Tecnico de la excepcion. 
         */
    public String getTechnicalMessage() {
        // Only APPExceptions get a technical message; anything else yields an empty string, which
        // getStackTrace then prints as a blank first line.
        if (!(exception instanceof APPException)) {
            return "";
        }
        String message = exception.getMessage();
        StackTraceElement[] stack = exception.getStackTrace();
        // When a cause was found, it supplies both the message and the frames.
        if (cause != null) {
            message = cause.getMessage();
            stack = cause.getStackTrace();
        }

        // Appends the class and line of the first frame whose class name contains com.fp, giving
        // for example "msg com.fp.X : 42".
        for (StackTraceElement element : stack) {
            if (element.getClassName().indexOf("com.fp") > -1) {
                message =
                        message + " " + element.getClassName() + " : " + element.getLineNumber();
                break;
            }
        }
        return message;
    }

    /**
         * 
         * @return  Traza del StackTrace.
         */
    public String getStackTrace() {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            StackTraceElement[] ele = null;
            if (cause != null) {
                ele = cause.getStackTrace();
            } else {
                ele = exception.getStackTrace();
            }
            String msg = getTechnicalMessage();
            // The technical message is cut to 200 characters before it heads the trace.
            if (msg.length() > 200) {
                msg = msg.substring(0, 200);
            }
            pw.println(msg);
            boolean first = true;
            for (StackTraceElement element : ele) {
                // The top frame is always printed; later frames are printed only when their class
                // name contains com.fp, and they are indented by one space.
                if (first) {
                    pw.println(element.getClassName() + "." +
                               element.getMethodName() + ":" +
                               element.getLineNumber());
                    first = false;
                } else if (element.getClassName().indexOf("com.fp") > -1) {
                    pw.println(" " + element.getClassName() + "." +
                               element.getMethodName() + ":" +
                               element.getLineNumber());
                }
            }
            String data = sw.toString();
            pw.close();
            return data;
        } catch (Exception e) {
            // Any failure while building the trace gives null instead of a partial text.
            return null;
        }
    }

    /**
         * @return String Mensaje Usuario para la excepcion.
         */

    public String getUserMessage() {
        String message = exception.getMessage();
        // The locale variant is the non-digit prefix of getCode(), so bundle entries can differ by
        // code family.
        Locale locale =
            new Locale(language, Locale.getDefault().getCountry(), getVariant());
        boolean exist = false;
        if (exception instanceof APPException) {
            message = ((APPException)exception).getUserMessage(language);
            exist = true;
        }
        // This is checked after the top exception, so an APPException found as the cause overrides
        // the message of the top one.
        if (cause instanceof APPException) {
            message = ((APPException)cause).getUserMessage(language);
            exist = true;
        }
        if (!exist) {
            ExceptionManager man = getExceptionManager();
            // If no manager could be made, the userMessages bundle keyed by the exception's class
            // name is tried, and after that the exception's own message.
            if (man == null) {
                try {
                    ResourceBundle bdl =
                        ResourceBundle.getBundle("userMessages", locale);
                    message = bdl.getString(exception.getClass().getName());
                } catch (MissingResourceException e) {
                    message = exception.getMessage();
                }
            } else {
                // Setting the locale first loads the manager's userMessages bundle; without it,
                // the manager's getMessage would use its keys as literal patterns.
                man.setLocale(locale);
                message =
                        man.getUserMessage(cause != null ? cause : exception);
            }
        }
        return message;
    }
    
    /**
         * 
         * @return  Manejador Excepcion.
         */
    private ExceptionManager getExceptionManager() {
        try {
            ExceptionsProperties param =
                ExceptionsProperties.getInstance();
            String className = "";
            // The exceptions properties map a throwable class name to an ExceptionManager class
            // name; the cause's class is looked up when there is a cause.
            if (cause == null) {
                className = param.getValue(exception.getClass().getName());
            } else {
                className = param.getValue(cause.getClass().getName());
            }
            return (ExceptionManager)Class.forName(className).newInstance();
        } catch (Exception e) {
            // Any lookup, loading, instantiation or cast failure ends as null, which sends
            // getUserMessage to the bundle.
            return null;
        }
    }


    /**
         * 
         * @return Codigo de la excepcion.
         */
    public String getCode() {
        String code = exception.getClass().getName();

        if (cause != null) {
            code = cause.getClass().getName();
            // SQL errors use the vendor error code as their text, with 0 reported as "99999"; the
            // cast holds because BatchUpdateException is itself a SQLException.
            if (cause instanceof BatchUpdateException ||
                cause instanceof SQLException) {
                Integer i = ((SQLException)cause).getErrorCode();
                code = i.toString();
                if (code.compareTo("0") == 0) {
                    code = "99999";
                }
            }
        } else if (exception instanceof SQLException) {
            Integer i = ((SQLException)exception).getErrorCode();
            code = i.toString();
            if (code.compareTo("0") == 0) {
                code = "99999";
            }
        }

        // APPException codes take precedence over all of the above, and the cause's code wins over
        // the top exception's.
        if (exception instanceof APPException) {
            code = ((APPException)exception).getCode();
        }
        if (cause instanceof APPException) {
            code = ((APPException)cause).getCode();
        }
        return code;
    }

    /**
         * 
         * @return Variante del Mensaje.
         */
    private String getVariant() {
        // Collects the leading characters of the code up to the first digit, so "ACC001" gives
        // "ACC" and "2291" gives an empty variant.
        String code = "";

        for (int i = 0; i < getCode().length(); i++) {
            if (!Character.isDigit(getCode().charAt(i))) {
                code += getCode().charAt(i);
            } else {
                break;
            }
        }
        return code;
    }

    public boolean isAppexception() {
        return appexception;
    }
}
