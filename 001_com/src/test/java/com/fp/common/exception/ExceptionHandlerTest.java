/*
 * Checks how errors become user messages. AchException builds its text from a code and parameters.
 * ExceptionHandler unwraps a PersistenceException to reach the SQL or Hibernate cause and gives
 * that cause's code and message, whichever letter case the language is in.
 */
package com.fp.common.exception;

import static org.junit.Assert.assertEquals;

import com.fp.ach.exception.AchException;

import java.sql.SQLException;

import javax.persistence.PersistenceException;

import org.junit.Test;

public class ExceptionHandlerTest {

    @Test
    public void appExceptionTakesItsTextFromUserMessages() {
        // The code "sql-not-null" is looked up with table and column as parameters; the text "x"
        // passed in does not appear in the result.
        assertEquals("EL CAMPO NOMBRE DE LA TABLA TCLIENTE ES REQUERIDO",
                new AchException("sql-not-null", "x", "TCLIENTE", "NOMBRE").getMessage());
        // For this code the given text is filled with its parameter and prefixed by the code.
        assertEquals("ACH-0001: NO SE PUEDE LEER EL ARCHIVO a.txt <*>",
                new AchException("ACH-0001", "NO SE PUEDE LEER EL ARCHIVO {0}", "a.txt").getMessage());
    }

    @Test
    public void sqlErrorGoesThroughItsManager() {
        SQLException e = new SQLException("ORA-01400: cannot insert NULL into (\"S\".\"TCLIENTE\".\"NOMBRE\")", "23000", 1400);
        ExceptionHandler eh = new ExceptionHandler(new PersistenceException(e), "ES");
        // The code is the vendor error number, 1400, not the SQLState "23000".
        assertEquals("1400", eh.getCode());
        // Table and column come from the quoted names in the driver message.
        assertEquals("EL CAMPO NOMBRE DE LA TABLA TCLIENTE ES REQUERIDO", eh.getUserMessage());
    }

    @Test
    public void hibernateErrorsGoThroughTheirManagers() {
        ExceptionHandler eh = new ExceptionHandler(new PersistenceException(
                new org.hibernate.PropertyValueException("not-null property references a null or transient value", "com.fp.Cliente", "nombre")), "es");
        // For Hibernate errors the code is the exception's class name, and the entity loses its
        // package: com.fp.Cliente becomes Cliente.
        assertEquals("org.hibernate.PropertyValueException", eh.getCode());
        assertEquals("EL CAMPO nombre DE Cliente ES REQUERIDO", eh.getUserMessage());
        // A StaleObjectStateException is handled directly, with no PersistenceException around it.
        eh = new ExceptionHandler(new org.hibernate.StaleObjectStateException("com.fp.Cliente", 7), "es");
        assertEquals("EL REGISTRO DE Cliente FUE MODIFICADO POR OTRO USUARIO, CONSULTE NUEVAMENTE", eh.getUserMessage());
    }
}
