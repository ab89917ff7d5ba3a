/*
 * Edits company parameters through ParametersController as a screen would. It saves two codes,
 * lists them back to check the company and the order, reads one through the static finder, and
 * checks that an over-long value comes back as a message instead of an exception.
 */
package com.fp.frontend.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fp.frontend.FacesTest;
import com.fp.frontend.controller.pgeneral.gene.ParametersController;
import com.fp.persistence.pgeneral.gene.TgeneParameters;

import java.util.Arrays;

import org.junit.Test;

public class ParametersControllerTest extends FacesTest {

    /**
     * Fills the record between create and update, then saves it. In this test each successful save
     * adds one message to messages.
     */
    private void edit(ParametersController pc, String pCode, String pText) {
        pc.create();
        pc.getRecord().getPk().setCode(pCode);
        pc.getRecord().setTextvalue(pText);
        pc.update();
        pc.save();
    }

    @Test
    public void listsCreatesAndSavesTheCompanysParameters() throws Exception {
        sql("DELETE FROM tgeneparameters WHERE code LIKE 'PRUEBA%'");
        login("admin");
        ParametersController pc = managed(new ParametersController());
        // Saved in descending order, so the ascending check below proves that query sorts the list
        // rather than keeping insertion order.
        edit(pc, "PRUEBA2", "dos");
        edit(pc, "PRUEBA1", "uno");
        assertEquals(Arrays.asList("TRANSACCION REALIZADA CORRECTAMENTE", "TRANSACCION REALIZADA CORRECTAMENTE"), messages);
        pc.query();
        String previous = "";
        for (TgeneParameters p : pc.getLrecord()) {
            assertEquals(Integer.valueOf(1), p.getPk().getCompanycode());
            // Starting from an empty string, each code must be strictly greater than the previous
            // one, so duplicates would also fail.
            assertTrue(previous.compareTo(p.getPk().getCode()) < 0);
            previous = p.getPk().getCode();
        }
        assertEquals("uno", ParametersController.find("PRUEBA1", "1").getTextvalue());
        messages.clear();
        // new char[300] is 300 '\0' characters; replacing them with 'x' gives a 300-character
        // text, past the column's limit of 200. The expected message is the database's own error
        // text.
        edit(pc, "PRUEBA3", new String(new char[300]).replace('\0', 'x'));
        assertEquals(Arrays.asList("ERROR: value too long for type character varying(200)"), messages);
    }
}
