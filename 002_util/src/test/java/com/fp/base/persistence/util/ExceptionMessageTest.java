/*
 * Tests that exception user messages take their text from result rows, with arguments filled into
 * {0}, and that a foreign key SQL error is turned into a message naming both tables.
 */
package com.fp.base.persistence.util;

import static org.junit.Assert.assertEquals;

import com.fp.common.exception.ExceptionHandler;
import com.fp.general.exception.GeneralException;
import com.fp.persistence.pgeneral.gene.TgeneResult;
import com.fp.persistence.pgeneral.gene.TgeneResultKey;

import java.sql.SQLException;

import org.junit.Test;

public class ExceptionMessageTest extends DbTest {

    @Test
    public void userMessageComesFromTgeneresult() {
        TgeneResult r = new TgeneResult();
        // The row is stored under language ES, while the lookups below pass es, so the assertions
        // require the lowercase language to find this row.
        r.setPk(new TgeneResultKey("GENE-0099", "ES"));
        r.setDescription("EL CLIENTE {0} NO EXISTE");
        save(r);
        assertEquals("EL CLIENTE JUAN NO EXISTE", new GeneralException("GENE-0099", "x", "JUAN").getUserMessage("es"));
        // Wrapping the GeneralException in a RuntimeException checks that ExceptionHandler reaches
        // the cause and gives the same text.
        assertEquals("EL CLIENTE JUAN NO EXISTE",
                new ExceptionHandler(new RuntimeException(new GeneralException("GENE-0099", "x", "JUAN")), "es").getUserMessage());
        // No row is saved here for GENE-0098, and the expected text is the code, a colon and the
        // exception's own text with {0} replaced by the argument.
        assertEquals("GENE-0098: SIN TEXTO JUAN", new GeneralException("GENE-0098", "SIN TEXTO {0}", "JUAN").getUserMessage("es"));
    }

    @Test
    public void foreignKeyMessageNamesBothTables() {
        // The SQLException carries a constraint name built from the child and parent table names.
        SQLException e = new SQLException("ORA-02291: integrity constraint (FP.FK_TSAFEUSERDETAIL_TSAFEUSER) violated", "23000", 2291);
        // The expected message names, in lower case, the parent table tsafeuser and the child
        // table tsafeuserdetail.
        assertEquals("NO EXISTE EL REGISTRO PADRE EN LA TABLA tsafeuser PARA LA TABLA tsafeuserdetail",
                new ExceptionHandler(e, "es").getUserMessage());
    }
}
