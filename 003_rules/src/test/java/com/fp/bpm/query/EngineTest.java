package com.fp.bpm.query;

import static org.junit.Assert.assertEquals;

import com.fp.bpm.save.SaveJsf;
import com.fp.dto.query.DtoQuery;
import com.fp.dto.query.QueryRequest;
import com.fp.dto.query.SubQuery;
import com.fp.dto.save.DtoSave;
import com.fp.dto.save.SaveRequest;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.pgeneral.gene.TgeneParameters;
import com.fp.persistence.pgeneral.gene.TgeneParametersKey;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class EngineTest {

    /**
     * Saves the records as the screens do: one table of a save request through the engine.
     */
    public static void save(Object... pRecords) throws Exception {
        DtoSave dto = new DtoSave(pRecords[0].getClass().getName());
        for (Object r : pRecords) {
            dto.getModifiedRecords().add(r);
        }
        SaveRequest request = new SaveRequest();
        request.getSaveTables().put("T", dto);
        new SaveJsf().execute(request);
        PersistenceHelper.getEntityManager().clear();
    }

    public static List<?> query(String pAlias, DtoQuery pDto) throws Exception {
        QueryRequest request = new QueryRequest();
        request.setQueryTables(new HashMap<String, DtoQuery>());
        request.getQueryTables().put(pAlias, pDto);
        return (List<?>) new QueryJsf().execute(request).getResponse().get(pAlias);
    }

    private static TgeneParameters parameter(String pCode, String pText) {
        TgeneParameters p = new TgeneParameters();
        p.setPk(new TgeneParametersKey(pCode, 9));
        p.setTextvalue(pText);
        return p;
    }

    @Test
    public void filtersPagesAndSubqueries() throws Exception {
        save(parameter("A", "1"), parameter("B", "3"), parameter("C", "1"));
        DtoQuery dto = new DtoQuery(TgeneParameters.class.getName(), 1, 1);
        dto.addFilter("pk.companycode", "9");
        dto.addFilter("pk.code", "!=B");
        dto.setOrderby("t.pk.code");
        dto.addSubQuery(new SubQuery("TgeneCatalogDetail", "description", "tipo",
                "i.pk.catalog = t.textvalue and i.pk.catalogcode = 'ADDRESSTYPE'"));
        List<?> rows = query("PARAMETERS", dto);
        assertEquals(1, rows.size());
        TgeneParameters c = (TgeneParameters) rows.get(0);
        assertEquals("C", c.getPk().getCode());
        assertEquals("DOMICILIO", c.modifiedData.get("tipo"));
    }

    @Test
    public void saveMergesTheRecords() throws Exception {
        save(parameter("M", "antes"));
        save(parameter("M", "despues"));
        DtoQuery dto = new DtoQuery(TgeneParameters.class.getName(), 0, 0);
        dto.addFilter("pk.code", "M");
        assertEquals("despues", ((TgeneParameters) query("P", dto).get(0)).getTextvalue());
    }
}
