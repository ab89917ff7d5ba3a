/*
 * Finds single catalog-detail and transaction rows by their full keys, through the entity manager
 * that PersistenceHelper returns, from one shared instance.
 */
package com.fp.persistence.commondb.db;

import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.pgeneral.gene.TgeneCatalogDetail;
import com.fp.persistence.pgeneral.gene.TgeneCatalogDetailKey;
import com.fp.persistence.pgeneral.trans.TgeneTransaction;
import com.fp.persistence.pgeneral.trans.TgeneTransactionKey;

/**
 * Lookups of catalog and transaction rows.
 */
public class DataHelper {

    /**
     * Created eagerly when the class loads; the class has no other fields, so every caller shares
     * this one stateless object.
     */
    private static final DataHelper instance = new DataHelper();

    public static DataHelper getInstance() {
        return instance;
    }

    /**
     * Both codes together form the key; EntityManager.find gives null when no row matches them.
     */
    public TgeneCatalogDetail getTgeneCatalogDetail(String pCatalog, String pCatalogcode) throws Exception {
        return PersistenceHelper.getEntityManager().find(TgeneCatalogDetail.class, new TgeneCatalogDetailKey(pCatalog, pCatalogcode));
    }

    /**
     * The transaction, or null when it is not defined.
     */
    public TgeneTransaction getTgeneTransaction(String pModule, Integer pCode, Integer pVersion) throws Exception {
        return PersistenceHelper.getEntityManager().find(TgeneTransaction.class, new TgeneTransactionKey(pModule, pCode, pVersion));
    }
}
