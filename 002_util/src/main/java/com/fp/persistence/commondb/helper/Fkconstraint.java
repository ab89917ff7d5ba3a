package com.fp.persistence.commondb.helper;

import com.fp.common.helper.FkException;
import com.fp.persistence.commondb.PersistenceHelper;

import java.util.List;

/**
 * Reads a foreign key from the database's catalog.
 */
public class Fkconstraint implements FkException {

    private static final String SQL = "select cast(cast(c.conrelid as regclass) as text), cast(cast(c.confrelid as regclass) as text)"
            + " from pg_constraint c where c.contype = 'f' and lower(c.conname) = lower(:name)";

    /**
     * The table that holds the foreign key and the table it refers to.
     */
    @Override
    public String[] getFkData(String pConstraint) {
        List<?> rows = PersistenceHelper.getEntityManager().createNativeQuery(SQL).setParameter("name", pConstraint)
                .getResultList();
        Object[] row = (Object[]) rows.get(0);
        return new String[] { (String) row[0], (String) row[1] };
    }
}
