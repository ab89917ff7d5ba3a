/*
 * Maps one row of tgeneaccountstatus, keyed by a module code and a status code, to its
 * description, and loads the row by that key through the caller's entity manager.
 */
package com.fp.persistence.pgeneral.acco;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

/**
 * Table TGENEACCOUNTSTATUS.
 */
@Entity
@Table(name = "tgeneaccountstatus")
public class TgeneAccountStatus extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneAccountStatusKey pk;
    private String description;

    public TgeneAccountStatusKey getPk() {
        return pk;
    }

    public void setPk(TgeneAccountStatusKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }

    /**
     * Returns null when no row has both codes; a null key throws IllegalArgumentException.
     */
    public static TgeneAccountStatus find(EntityManager pEntityManager, TgeneAccountStatusKey pKey) throws Exception {
        return pEntityManager.find(TgeneAccountStatus.class, pKey);
    }
}
