/*
 * Holds an HQL sentence and its named parameters. On getObject it builds a query on the thread's
 * entity manager, binds every stored parameter, optionally marks the query read-only, and returns
 * at most one row.
 */
package com.fp.persistence.commondb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;

/**
 * An HQL sentence with its named parameters, run on the thread's entity manager.
 */
public class HqlStatement {

    private String sentence;
    /**
     * Setting a name again replaces its earlier value.
     */
    private final Map<String, Object> parameters = new HashMap<String, Object>();
    private boolean readonly;

    public HqlStatement() {
    }

    public HqlStatement(String pSentence) {
        sentence = pSentence;
    }

    public void setSentence(String pSentence) {
        sentence = pSentence;
    }

    public void setString(String pName, String pValue) {
        parameters.put(pName, pValue);
    }

    public void setInteger(String pName, Integer pValue) {
        parameters.put(pName, pValue);
    }

    public void setReadonly(boolean pReadonly) {
        readonly = pReadonly;
    }

    /**
     * The one row of the sentence, or null when there is none.
     */
    public Object getObject() {
        Query query = PersistenceHelper.createQuery(sentence);
        // Every stored parameter is bound, so a name absent from the sentence makes setParameter
        // throw IllegalArgumentException.
        for (Map.Entry<String, Object> e : parameters.entrySet()) {
            query.setParameter(e.getKey(), e.getValue());
        }
        if (readonly) {
            // Hibernate's read-only hint loads entities that are not dirty-checked at flush.
            query.setHint("org.hibernate.readOnly", true);
        }
        // Only one row is fetched: with several matches the first in the sentence's order is
        // returned and no error is raised.
        List<?> rows = query.setMaxResults(1).getResultList();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
