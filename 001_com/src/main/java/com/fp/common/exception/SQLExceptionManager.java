/*
 * Turns a SQLException into a user message by matching its vendor error code against the constants
 * below and cutting table, column or constraint names out of the driver's message text. Those
 * names then fill a userMessages pattern through the inherited getMessage. Foreign-key codes are
 * resolved by getFk and getFk1, which load a constraint lookup class reflectively. An unmatched
 * code or a parse failure falls back to the driver's localized message.
 */
package com.fp.common.exception;

import com.fp.common.helper.FkException;
import com.fp.common.logger.APPLogger;

import java.sql.SQLException;

public class SQLExceptionManager extends ExceptionManager {

    /**
     * Error codes returned by getErrorCode() for several database vendors; each value selects one
     * branch in getUserMessage.
     */
    private final static int NOT_NULL = 1400;
    private final static int UNIQUE = 1;
    private final static int UNIQUE_SYBASE = 2601;
    private final static int UNIQUE_INFORM = -239;
    private final static int UNIQUE_INFORMIX = -268;
    private final static int UNIQUE_ID = -100;
    private final static int UNIQUE_IDINF = -346;

    private final static int FKOracle = 2291;
    private final static int FKSybase = 546;
    private final static int FK1Oracle = 2292;
    private final static int FK1Sybase = 547;
    private final static int FK1Informix = -692;
    private final static int LOCKSYBASE = 12205;
    private final static int VALUELARGERNUMBER = 1438;
    private final static int LARGENUBER_INFORM = -1226;
    private final static int VALUELARGERSTRING = 12899;

    public SQLExceptionManager() {
        super();
    }

    @Override
    public String getUserMessage(Throwable pException) {
        SQLException exception;
        // Anything other than a SQLException is returned with its localized message unchanged.
        try {
            exception = (SQLException)pException;
        } catch (Exception e) {
            return pException.getLocalizedMessage();
        }
        try {
            if (exception.getErrorCode() == NOT_NULL) {
                String data = exception.getMessage();
                // Takes the text inside the first parentheses, removes the quotes and drops the
                // schema, so ("ESQ"."TABLA"."CAMPO") gives TABLA and CAMPO for sql-not-null.
                data =
                    data.substring(data.indexOf('(') + 1, data.indexOf(')')).replaceAll("\"",
                                                                                        "");
                data = data.substring(data.indexOf('.') + 1);
                String[] param = data.split("\\.");
                return super.getMessage("sql-not-null", param[0],
                                        param[1]);
            }
            if (exception.getErrorCode() == UNIQUE) {
                String data = exception.getMessage();
                // The constraint name lies between the first dot and the first closing
                // parenthesis, so (ESQ.PK_CTA) gives PK_CTA.
                data =
                        data.substring(data.indexOf('.') + 1, data.indexOf(')'));
                return super.getMessage("sql.unique", data);
            }
            if (exception.getErrorCode() == UNIQUE_INFORM ||
                exception.getErrorCode() == UNIQUE_INFORMIX) {
                String data = exception.getMessage();
                // These messages carry the name after the first colon, up to the first closing
                // parenthesis.
                data =
                        data.substring(data.indexOf(':') + 1, data.indexOf(')'));
                return super.getMessage("sql.unique", data);
            }
            if (exception.getErrorCode() == UNIQUE_SYBASE) {
                String data = exception.getMessage();
                // The index name is read between the first single quote and the first single quote
                // that is followed by a space.
                data =
                        data.substring(data.indexOf("'") + 1, data.indexOf("' "));
                return super.getMessage("sql.unique", data);
            }
            if (exception.getErrorCode() == UNIQUE_ID) {
                String data = exception.getMessage();
                // The text between the first colon and the first dot fills sql.uniqueID.
                data =
                        data.substring(data.indexOf(":") + 1, data.indexOf("."));
                return super.getMessage("sql.uniqueID", data);
            }
            if (exception.getErrorCode() == UNIQUE_IDINF) {
                return super.getMessage("sql.uniqueIDINF");
            }

            if (exception.getErrorCode() == FKOracle ||
                exception.getErrorCode() == FKSybase) {

                // Both parent-key codes use getFk; when it cannot parse the text, the raw driver
                // message is shown.
                String data = getFk(exception);
                if (data == null)
                    return exception.getMessage();
                else
                    return data;
            }
            if (exception.getErrorCode() == FK1Oracle ||
                exception.getErrorCode() == FK1Sybase) {

                // The child-record codes use getFk1 with the same fallback.
                String data = getFk1(exception);
                if (data == null)
                    return exception.getMessage();
                else
                    return data;
            }

            if (exception.getErrorCode() == FK1Informix) {
                String data = exception.getMessage();
                // The name is read between the first dot and the first closing parenthesis for
                // fk.informix.
                data = data.substring(data.indexOf(".") + 1, data.indexOf(")"));
                return super.getMessage("fk.informix", data);
            }

            if (exception.getErrorCode() == LOCKSYBASE) {

                // A lock error is parsed like a foreign key; when that parsing fails, the lock
                // message is filled with a null parameter.
                String data = getFk(exception);
                if (data == null)
                    return super.getMessage("lock", data);
                else
                    return data;
            }

            // The numeric overflow codes from both vendors give the generic valuelarger text with
            // no detail.
            if (exception.getErrorCode() == VALUELARGERNUMBER) {

                return super.getMessage("valuelarger");
            }

            if (exception.getErrorCode() == LARGENUBER_INFORM) {

                return super.getMessage("valuelarger");
            }
            if (exception.getErrorCode() == VALUELARGERSTRING) {

                // Parses from the first double quote, so "ESQ"."TABLA"."CAMPO" (actual: 12,
                // maximum: 10) becomes TABLA, CAMPO and (Longitud ingresada: 12, Longitud
                // permitida: 10). Exactly three dot-separated parts are needed; otherwise the
                // generic text is used.
                String mensaje = exception.getMessage();
                int start = mensaje.indexOf("\"");
                mensaje = mensaje.substring(start, mensaje.length());
                mensaje = mensaje.replaceAll("\"", "");
                String[] codes = mensaje.split("\\.");
                if (codes.length == 3) {
                    String campo =
                        codes[2].substring(0, codes[2].indexOf("(")).trim();
                    String longitud =
                        codes[2].substring(codes[2].indexOf("("), codes[2].length());
                    longitud = longitud.replace("actual", "Longitud ingresada");
                    longitud = longitud.replace("maximum", "Longitud permitida");
                    return super.getMessage("valueLargerWithValue",
                                            codes[1],
                                            campo,
                                            longitud);
                }
                return super.getMessage("valuelarger");
            }

        } catch (Exception e) {
            APPLogger.getLogger().warn(e);
        }
        return exception.getLocalizedMessage();
    }

    @Override
    public String getCode(Throwable pException) {
        // The code text is "SQL-" plus the vendor code, for example "SQL-1400"; a non-SQLException
        // argument makes the cast throw.
        SQLException exception = (SQLException)pException;
        return "SQL-" + exception.getErrorCode();
    }

    /**
     * Reads a foreign-key name in one of two ways. One is from parentheses, where the reflectively
     * loaded Fkconstraint returns two values that are passed to fk second then first. The other is
     * from "table name = '" and "constraint name = '" fields for fkg. It returns null when neither
     * form is found or anything fails.
     */
    private String getFk(SQLException exception) {
        try {
            String data = exception.getMessage();
            int initialposition = data.indexOf('(') + 1;
            int endposition = data.indexOf(')');
            // indexOf('(') + 1 is positive only when an opening parenthesis exists.
            if (initialposition > 0 && endposition > 0) {
                data =
data.substring(initialposition, endposition).replaceAll("\"", "");
                data = data.substring(data.indexOf('.') + 1);
                FkException fk =
                    (FkException)Class.forName("com.fp.persistence.commondb.helper.Fkconstraint").newInstance();
                String[] d = fk.getFkData(data);
                return super.getMessage("fk", d[1], d[0]);
            } else if (data.indexOf(", table name = '") > 0) {
                data =
                        data.substring(data.indexOf(", table name = '") + 16, data.length());
                String parentTable = data.substring(0, data.indexOf("'"));
                data =
                        data.substring(data.indexOf(", constraint name = '") + 21,
                                       data.length());
                String constraintName = data.substring(0, data.indexOf("'"));
                return super.getMessage("fkg", parentTable,
                                        constraintName);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Uses the same parsing as getFk but fills the fk1 and fk1g messages used for the child-record
     * codes.
     */
    private String getFk1(SQLException exception) {
        try {
            String data = exception.getMessage();
            int initialposition = data.indexOf('(') + 1;
            int endposition = data.indexOf(')');
            if (initialposition > 0 && endposition > 0) {
                data =
data.substring(initialposition, endposition).replaceAll("\"", "");
                data = data.substring(data.indexOf('.') + 1);
                FkException fk =
                    (FkException)Class.forName("com.fp.persistence.commondb.helper.Fkconstraint").newInstance();
                String[] d = fk.getFkData(data);
                return super.getMessage("fk1", d[1], d[0]);
            } else if (data.indexOf(", table name = '") > 0) {
                data =
                        data.substring(data.indexOf(", table name = '") + 16, data.length());
                String parentTable = data.substring(0, data.indexOf("'"));
                data =
                        data.substring(data.indexOf(", constraint name = '") + 21,
                                       data.length());
                String constraintName = data.substring(0, data.indexOf("'"));
                return super.getMessage("fk1g", parentTable,
                                        constraintName);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

}
