/*
 * JPA entity for tgenelabel, identified by a label, language and channel key, with the text in
 * description. The static finder loads one row by a full key through a caller-supplied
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
 * Table TGENELABEL.
 */
@Entity
@Table(name = "tgenelabel")
public class TgeneLabel extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneLabelKey pk;
    private String description;

    public TgeneLabelKey getPk() {
        return pk;
    }

    public void setPk(TgeneLabelKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }

    /**
     * Lookup by the whole composite key: all three parts must match, a missing row yields null,
     * and a null key makes EntityManager.find throw IllegalArgumentException.
     */
    public static TgeneLabel find(EntityManager pEntityManager, TgeneLabelKey pKey) throws Exception {
        return pEntityManager.find(TgeneLabel.class, pKey);
    }
}
