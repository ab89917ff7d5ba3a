/*
 * JPA entity for tgenecatalogdetail, identified by a catalog plus code key. Its only other column,
 * description, takes the field's name by JPA default. The accessors only read and write the
 * fields, and nothing here loads rows.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Table TGENECATALOGDETAIL.
 */
@Entity
@Table(name = "tgenecatalogdetail")
public class TgeneCatalogDetail extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneCatalogDetailKey pk;
    private String description;

    public TgeneCatalogDetailKey getPk() {
        return pk;
    }

    public void setPk(TgeneCatalogDetailKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }
}
