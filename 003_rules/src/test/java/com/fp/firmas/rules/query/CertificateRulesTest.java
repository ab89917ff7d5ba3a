/*
 * Tests two certificate rules on rows saved through the engine. The query rule UsuarioCertificado
 * is expected to fill each certificate of a user with the employee's name and cargo, and with a
 * state from its expiry. The save rule CertificadoFirma is expected to write each certificate's
 * bytes to a file named by its id, in the directory of parameter PATH_CERTIFICADO_BCE.
 */
package com.fp.firmas.rules.query;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fp.bpm.query.EngineTest;
import com.fp.dto.query.DtoQuery;
import com.fp.dto.query.QueryRequest;
import com.fp.dto.save.DtoSave;
import com.fp.dto.save.SaveRequest;
import com.fp.firmas.rules.save.CertificadoFirma;
import com.fp.persistence.pfirmas.param.TfirmCertificado;
import com.fp.persistence.pfirmas.param.TfirmCertificadoKey;
import com.fp.persistence.pgeneral.gene.TgeneParameters;
import com.fp.persistence.pgeneral.gene.TgeneParametersKey;
import com.fp.persistence.pviaticos.hra.Empleado;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class CertificateRulesTest {

    /**
     * The nanoTime suffix makes the user unique per run, so the codigousuario filter selects only
     * this run's rows.
     */
    private static final String USER = "jlopez" + System.nanoTime();

    /**
     * The key pairs the certificate id with its expiry, given in epoch milliseconds.
     */
    private static TfirmCertificado certificado(int pId, long pExpiry) {
        TfirmCertificado c = new TfirmCertificado();
        c.setPk(new TfirmCertificadoKey(pId, new Timestamp(pExpiry)));
        c.setCodigousuario(USER);
        return c;
    }

    @Test
    public void listsTheUsersCertificatesWithStateAndEmployee() throws Exception {
        Empleado e = new Empleado();
        e.setPk(501);
        e.setNombre("JUAN LOPEZ");
        e.setCargo("ANALISTA");
        e.setUsuarioweb(USER);
        EngineTest.save(e);
        long now = System.currentTimeMillis();
        // 86400000 ms is one day: certificate 501 expires tomorrow and is expected as VIGENTE,
        // while 502 expired yesterday and is expected as CADUCADO.
        EngineTest.save(certificado(501, now + 86400000L), certificado(502, now - 86400000L));
        DtoQuery dto = new DtoQuery(TfirmCertificado.class.getName(), 0, 10);
        dto.addFilter("codigousuario", USER);
        // Ordering by id makes index 0 the 501 row and index 1 the 502 row, as the assertions
        // assume.
        dto.setOrderby("t.pk.idcertificado");
        QueryRequest request = new QueryRequest();
        request.setQueryTables(new HashMap<String, DtoQuery>());
        request.getQueryTables().put("USUARIOCERTIFICADOS", dto);
        new UsuarioCertificado().process(request);
        @SuppressWarnings("unchecked")
        List<TfirmCertificado> l = (List<TfirmCertificado>) request.getResponse().get("USUARIOCERTIFICADOS");
        assertEquals("JUAN LOPEZ", l.get(0).modifiedData.get("nom_servidor"));
        assertEquals("VIGENTE", l.get(0).modifiedData.get("estado_certificado"));
        assertEquals("CADUCADO", l.get(1).modifiedData.get("estado_certificado"));
        assertEquals("ANALISTA", l.get(1).getCargo());
    }

    @Test
    public void writesEachCertificateUnderTheConfiguredPath() throws Exception {
        Path dir = Files.createTempDirectory("certificados");
        TgeneParameters configured = new TgeneParameters();
        configured.setPk(new TgeneParametersKey("PATH_CERTIFICADO_BCE", 1));
        configured.setTextvalue(dir.toString());
        EngineTest.save(configured);
        Path other = Files.createTempDirectory("otra");
        TfirmCertificado c = certificado(503, 0);
        c.modifiedData.put("valor_certificado_bin", new byte[] { 1, 2, 3 });
        DtoSave dto = new DtoSave(TfirmCertificado.class.getName());
        dto.getModifiedRecords().add(c);
        SaveRequest request = new SaveRequest();
        request.getSaveTables().put("USUARIOCERTIFICADOS", dto);
        // The request names another directory, and the last assertion expects no file there, so
        // the configured parameter must win over the request's path.
        request.put("path", other.toString());
        new CertificadoFirma().normalProcess(request);
        // The second run with new bytes expects the file to be replaced: exactly {4}, not {1, 2,
        // 3, 4}.
        c.modifiedData.put("valor_certificado_bin", new byte[] { 4 });
        new CertificadoFirma().normalProcess(request);
        assertArrayEquals(new byte[] { 4 }, Files.readAllBytes(dir.resolve("503")));
        assertFalse(Files.exists(other.resolve("503")));
    }
}
