/*
 * JPA entity for tgeneresult, identified by a result code plus language code key, with the text in
 * description. The static finder loads one row by that key through a caller-supplied
 * EntityManager.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

/**
 * Table TGENERESULT: the text of a result code in a language.
 */
@Entity
@Table(name = "tgeneresult")
public class TgeneResult extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneResultKey pk;
    private String description;

    public TgeneResultKey getPk() {
        return pk;
    }

    public void setPk(TgeneResultKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }

    /**
     * Both the result code and the language must match; if the language has no row the result is
     * null, and there is no fallback to another language here.
     */
    public static TgeneResult find(EntityManager pEntityManager, TgeneResultKey pKey) throws Exception {
        return pEntityManager.find(TgeneResult.class, pKey);
    }
}
