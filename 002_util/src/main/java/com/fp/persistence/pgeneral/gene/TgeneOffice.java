/*
 * JPA entity for tgeneoffice, identified by an office, branch and company key, with a description.
 * The static finder loads one row by that key through a caller-supplied EntityManager.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

/**
 * Table TGENEOFFICE.
 */
@Entity
@Table(name = "tgeneoffice")
public class TgeneOffice extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneOfficeKey pk;
    private String description;

    public TgeneOfficeKey getPk() {
        return pk;
    }

    public void setPk(TgeneOfficeKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }

    /**
     * Returns the managed office or null when no row matches; a null key makes EntityManager.find
     * throw IllegalArgumentException.
     */
    public static TgeneOffice find(EntityManager pEntityManager, TgeneOfficeKey pKey) throws Exception {
        return pEntityManager.find(TgeneOffice.class, pKey);
    }
}
