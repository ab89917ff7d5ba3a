/*
 * Tests the lookup helpers: cached reads of catalog rows, null versus CoreException for missing
 * rows, fixed descriptions for undefined data, and MessageManager merging a transaction's template
 * with the request.
 */
package com.fp.base.persistence.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fp.base.persistence.util.db.DataHelper;
import com.fp.base.persistence.util.helper.GeneralDescriptions;
import com.fp.base.persistence.util.helper.MessageManager;
import com.fp.common.helper.Constant;
import com.fp.core.exception.CoreException;
import com.fp.dto.Request;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.pcustomer.gene.TcustPersonDetail;
import com.fp.persistence.pgeneral.gene.TgeneCreditType;
import com.fp.persistence.pgeneral.message.TgeneMessageTemplatesDesc;
import com.fp.persistence.pgeneral.message.TgeneMessageTemplatesDescKey;
import com.fp.persistence.pgeneral.trans.TgeneTransaction;
import com.fp.persistence.pgeneral.trans.TgeneTransactionKey;

import org.junit.Test;

public class LookupsTest extends DbTest {

    @Test
    public void dataHelperCachesAndReportsUndefinedRows() throws Exception {
        TgeneCreditType ct = new TgeneCreditType();
        ct.setPk("CT1");
        ct.setDescription("CONSUMO");
        save(ct);
        // The first read goes through GeneralDescriptions and loads the credit type row while it
        // still exists.
        assertEquals("CONSUMO", GeneralDescriptions.getCredittypedesc("CT1"));
        // The row is deleted directly in SQL, and sql() clears the entity manager as well.
        sql("DELETE FROM tgenecredittype WHERE credittypecode = 'CT1'");
        // The description still comes back after the delete, so DataHelper serves it from its own
        // cache rather than from JPA or the database.
        assertEquals("CONSUMO", DataHelper.getInstance().getTgeneCreditType("CT1").getDescription());
        // An unknown credit type yields null, while an unknown frequency below throws instead; the
        // two lookups handle missing rows differently.
        assertNull(DataHelper.getInstance().getTgeneCreditType("NO EXISTE"));
        try {
            DataHelper.getInstance().getTgeneFrecuency(999);
            fail();
        } catch (CoreException e) {
            // A missing frequency row is reported through CoreException code CORE-0015.
            assertEquals("CORE-0015", e.getCode());
        }
        try {
            GeneralDescriptions.getUsername("nadie");
            fail();
        } catch (CoreException e) {
            // An unknown user name is reported through CoreException code CORE-0032, not as null.
            assertEquals("CORE-0032", e.getCode());
        }
    }

    @Test
    public void descriptions() throws Exception {
        assertEquals("DOMICILIO", GeneralDescriptions.getCatalogdetaildesc("1", "ADDRESSTYPE"));
        // With this label key, the expected result is the key LBL itself.
        assertEquals("LBL", GeneralDescriptions.getLabel("LBL", "ES", "WEB"));
        // A transaction key with no row yields the fixed text TRANSACCION NO DEFINIDA instead of
        // null or an exception.
        assertEquals("TRANSACCION NO DEFINIDA", GeneralDescriptions.getTransactiondesc("XX", 1, 1));
        // Both dialect checks are expected to be false on the test database.
        assertEquals(false, Constant.isOracleDialect(PersistenceHelper.getEntityManager()));
        assertEquals(false, Constant.isSybaseDialect(PersistenceHelper.getEntityManager()));
    }

    @Test
    public void messageManagerMergesTheTransactionTemplate() throws Exception {
        TcustPersonDetail person = new TcustPersonDetail();
        person.setPk(77);
        person.setName("ANA PEREZ");
        TgeneTransaction trn = new TgeneTransaction();
        trn.setPk(new TgeneTransactionKey("GEN", 1, 1));
        trn.setName("AVISO");
        trn.setMessagecode(5);
        TgeneMessageTemplatesDesc template = new TgeneMessageTemplatesDesc();
        template.setPk(new TgeneMessageTemplatesDescKey(5, "ES"));
        // The template calls a description helper with person code 77, saved just above, and reads
        // the company from the request.
        template.setTemplate("Hola $messagedescripciones.getPersonname(77), empresa $request.company");
        save(person, trn, template);
        // The description of a saved transaction is its name.
        assertEquals("AVISO", GeneralDescriptions.getTransactiondesc("GEN", 1, 1));
        Request request = new Request();
        request.setLanguage("ES");
        request.setCompany(1);
        // Before a transaction bean is put under the key tgenetransaction in mbeans, the expected
        // message is an empty string.
        assertEquals("", MessageManager.getMessage(request));
        request.mbeans.put("tgenetransaction", trn);
        // With the transaction in mbeans, its message code 5 selects the ES template, which is
        // merged with the saved person and company 1.
        assertEquals("Hola ANA PEREZ, empresa 1", MessageManager.getMessage(request));
        request.setLanguage("EN");
        // Only an ES template is saved here, so switching the request to EN is expected to give an
        // empty string rather than an error.
        assertEquals("", MessageManager.getMessage(request));
    }
}
