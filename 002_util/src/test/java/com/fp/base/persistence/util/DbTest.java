/*
 * Test base class whose static helpers write data and then empty the shared entity manager's
 * context. After each helper, reads in a test come from the database instead of from instances JPA
 * already holds.
 */
package com.fp.base.persistence.util;

import com.fp.dto.hb.HibernateBean;
import com.fp.persistence.commondb.PersistenceHelper;

/**
 * Writes test rows in a transaction of their own on the database of scripts/database.sh.
 */
public abstract class DbTest {

    /**
     * All beans are saved in one transaction, committed together, then the context is cleared so
     * later finds load fresh rows.
     */
    protected static void save(HibernateBean... pBeans) {
        PersistenceHelper.beginTransaction();
        for (HibernateBean b : pBeans) {
            PersistenceHelper.saveOrUpdate(b);
        }
        PersistenceHelper.commitTransaction();
        PersistenceHelper.getEntityManager().clear();
    }

    /**
     * Runs one native statement in its own transaction. Clearing afterwards drops managed entities
     * that the SQL may have left stale, such as a row it deleted.
     */
    protected static void sql(String pSql) {
        PersistenceHelper.beginTransaction();
        PersistenceHelper.getEntityManager().createNativeQuery(pSql).executeUpdate();
        PersistenceHelper.commitTransaction();
        PersistenceHelper.getEntityManager().clear();
    }
}
