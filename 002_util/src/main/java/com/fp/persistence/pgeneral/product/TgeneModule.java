/*
 * Entity for a module row with a single-column primary key, the module code, and a description.
 * The static find reads one row by that code.
 */
package com.fp.persistence.pgeneral.product;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TGENEMODULE.
 */
@Entity
@Table(name = "tgenemodule")
public class TgeneModule extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The Java field is named pk but maps to column modulecode, so JPQL refers to it as pk while
     * native SQL uses modulecode.
     */
    @Id
    @Column(name = "modulecode")
    private String pk;
    private String description;

    public String getPk() {
        return pk;
    }

    public void setPk(String pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }

    /**
     * Returns null when no module has this code, as EntityManager.find does.
     */
    public static TgeneModule find(EntityManager pEntityManager, String pModule) throws Exception {
        return pEntityManager.find(TgeneModule.class, pModule);
    }
}
