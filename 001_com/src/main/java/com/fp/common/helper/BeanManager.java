/*
 * Converts a value to the type a bean field needs. A null value, or one already of that type,
 * comes back as is. Any other value is turned into trimmed text. Dates and timestamps are built
 * from a java.util.Date, from epoch milliseconds, or from JDBC-format text. Whole numbers go
 * through BigDecimal, so text with a fractional part or out of range fails.
 */
package com.fp.common.helper;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * Conversion of values between the types that the beans use.
 */
public class BeanManager {

    /**
     * Converts a String, Number or date value to the given type; null stays null.
     */
    public static Object convertObject(Object pValue, Class<?> pType) throws Exception {
        // isInstance is false for primitive classes such as int.class, so an Integer asked for as
        // int still goes through the text conversion below.
        if (pValue == null || pType.isInstance(pValue)) {
            return pValue;
        }
        String value = pValue.toString().trim();
        if (pType == String.class) {
            return value;
        }
        if (pType == Date.class || pType == Timestamp.class) {
            long time;
            if (pValue instanceof java.util.Date) {
                time = ((java.util.Date) pValue).getTime();
            } else if (pValue instanceof Number) {
                time = ((Number) pValue).longValue();
            } else if (value.length() > 10) {
                time = Timestamp.valueOf(value).getTime();
            } else {
                time = Date.valueOf(value).getTime();
            }
            return pType == Date.class ? new Date(time) : new Timestamp(time);
        }
        if (pType == Integer.class || pType == int.class) {
            // intValueExact throws ArithmeticException on a nonzero fraction or an out-of-range
            // value: "12.0" gives 12, "12.5" fails.
            return new BigDecimal(value).intValueExact();
        }
        if (pType == Long.class || pType == long.class) {
            return new BigDecimal(value).longValueExact();
        }
        if (pType == BigDecimal.class) {
            return new BigDecimal(value);
        }
        // Any other target type, such as Boolean or Double, ends here.
        throw new IllegalArgumentException("TIPO NO SOPORTADO " + pType.getName());
    }
}
