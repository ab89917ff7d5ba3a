/*
 * Runs ParametersController.generarFacturas end to end against the database. It seeds parameter,
 * person, address, phone, control centre, procedure and request rows, then stubs the servlet
 * response to capture the bytes sent. It checks the XML file written to disk against those bytes,
 * reads chosen elements from it, and verifies the advanced invoice sequence and the history row.
 */
package com.fp.frontend.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.fp.frontend.FacesTest;
import com.fp.frontend.controller.pgeneral.gene.ParametersController;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.parmas.param.TarmCentroControl;
import com.fp.persistence.parmas.soli.TarmInvoiceHistory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class InvoiceTest extends FacesTest {

    @Test
    public void buildsWritesRecordsAndSendsTheInvoiceXml() throws Exception {
        // A fresh temporary directory becomes the PATHFACTURASXML value, so each run writes its
        // invoice into an empty place.
        File dir = Files.createTempDirectory("facturas").toFile();
        // Every insert is preceded by a delete of the same keys, so reruns start from the same
        // data. Control centre CC9 starts at sequence 42 with series '001-009'. Request S9 links
        // person 90, procedure 9 and CC9 under number SOL-0009, and its procedure row carries the
        // amounts 120, 30 and 90.
        sql("DELETE FROM tgeneparameters WHERE code IN ('PATHFACTURASXML', 'RUCCOMACO', 'CUSTODIOSFACTURA') AND companycode = 1",
                "INSERT INTO tgeneparameters VALUES ('PATHFACTURASXML', 1, '" + dir + "/', null), ('RUCCOMACO', 1, '1768000000001', null),"
                        + " ('CUSTODIOSFACTURA', 1, 'CUSTODIA POR %d DIAS', 15)",
                "DELETE FROM tcustpersonaddress WHERE personcode = 90",
                "INSERT INTO tcustpersonaddress VALUES (90, 1, '2999-12-31', '1', 'ADDRESSTYPE', 'AV. SHYRIS 5', 'Y', 'EC', '17', '01', '01', '05'),"
                        + " (90, 2, '2999-12-31', '3', 'ADDRESSTYPE', 'ana@correo.ec', 'N', null, null, null, null, null)",
                "INSERT INTO tgenecity VALUES ('EC', '17', '01', '01', 'QUITO') ON CONFLICT DO NOTHING",
                "DELETE FROM tcustpersondetail WHERE personcode = 90",
                "INSERT INTO tcustpersondetail VALUES (90, 'ANA RUIZ', '1712345678', 'C')",
                "DELETE FROM tcustpersonphone WHERE personcode = 90",
                "INSERT INTO tcustpersonphone VALUES (901, 90, '1', 3, '02-2000000'), (902, 90, '1', 2, '02-2345678')",
                "DELETE FROM tarmcentrocontrol WHERE ccentrocontrol = 'CC9'",
                "INSERT INTO tarmcentrocontrol VALUES ('CC9', '001-009', 42)",
                "DELETE FROM tarmtramite WHERE ctramite = 9",
                "INSERT INTO tarmtramite VALUES (9, 'TA', 'AUT', '123-PERMISO DE PORTE')",
                "DELETE FROM tarmsolicitud WHERE csolicitud = 'S9'",
                "INSERT INTO tarmsolicitud VALUES ('S9', 90, 9, 'CC9', 'SOL-0009', 5, 3)",
                "DELETE FROM tarmsolicitudtramite WHERE csolicitud = 'S9'",
                "INSERT INTO tarmsolicitudtramite VALUES ('S9', 'TRA-0009', 120.00, 30.00, 90.00)");
        // The logged-in user is the one the history row is later expected to record.
        login("admin");
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        HttpServletResponse response = mock(HttpServletResponse.class);
        // ServletOutputStream declares isReady and setWriteListener abstract, so the stub must
        // implement them; write(int) funnels every byte into sent.
        when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
            public void write(int b) {
                sent.write(b);
            }

            public boolean isReady() {
                return true;
            }

            public void setWriteListener(WriteListener l) {
            }
        });
        // The controller's output reaches sent only through this stubbed ExternalContext response.
        when(external.getResponse()).thenReturn(response);

        new ParametersController().generarFacturas("S9");

        // The expected file lies in a FRONTEND subfolder of the parameter's directory and is named
        // after the request number SOL-0009.
        File xml = new File(dir, "FRONTEND/SOL-0009.xml");
        // The bytes sent to the browser must equal the saved file exactly.
        assertArrayEquals(Files.readAllBytes(xml.toPath()), sent.toByteArray());
        Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
        // The expected values are traced from the seed rows. Sequence 42 is zero-padded to nine
        // digits, giving 000000042. Series '001-009' loses its hyphen and becomes 001009. The
        // total is the first amount, 120.00, printed as 120.0.
        String[][] expected = { { "ruc", "1768000000001" }, { "secuencia", "000000042" }, { "serie", "001009" },
                { "razonSocialComprador", "ANA RUIZ" }, { "direccionComprador", "AV. SHYRIS 5" }, { "totalFactura", "120.0" } };
        for (String[] e : expected) {
            assertEquals(e[0], e[1], d.getElementsByTagName(e[0]).item(0).getTextContent());
        }
        for (int i = 0; i < 2; i++) {
            assertEquals("IVA", ((Element) d.getElementsByTagName("totalImpuesto").item(i)).getElementsByTagName("codigo").item(0).getTextContent());
        }
        // The parameter text has a %d and the row also stores 15, but the expected description is
        // filled with 5.
        assertEquals("CUSTODIA POR 5 DIAS", d.getElementsByTagName("descripcion").item(1).getTextContent());
        // Holds the address of type '3', the phone of row 902 without its '02-' prefix, and the
        // city name found under the address codes EC/17/01/01.
        assertEquals("[ana@correo.ec, 2345678, QUITO]", "[" + d.getElementsByTagName("campoAdicional").item(0).getTextContent() + ", "
                + d.getElementsByTagName("campoAdicional").item(1).getTextContent() + ", "
                + d.getElementsByTagName("campoAdicional").item(2).getTextContent() + "]");
        // Generating one invoice moves CC9's sequence from 42 to 43.
        assertEquals(Integer.valueOf(43),
                PersistenceHelper.getEntityManager().find(TarmCentroControl.class, "CC9").getSecuenciafacturacion());
        // The history row read by key 1201 must name the request, the logged-in user and the
        // absolute path of the written file.
        TarmInvoiceHistory history = PersistenceHelper.getEntityManager().find(TarmInvoiceHistory.class, 1201);
        assertEquals("S9 admin " + xml.getAbsolutePath(), history.getCsolicitud() + " " + history.getUsercode() + " " + history.getPathfile());
        PersistenceHelper.closeSession();
    }
}
