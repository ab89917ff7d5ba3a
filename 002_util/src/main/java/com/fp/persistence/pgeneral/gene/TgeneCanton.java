/*
 * JPA entity for tgenecanton, identified by the three-part canton key, with description as its
 * only other column. By JPA default that column has the field's name. The accessors only read and
 * write the fields.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Table TGENECANTON.
 */
@Entity
@Table(name = "tgenecanton")
public class TgeneCanton extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneCantonKey pk;
    private String description;

    public TgeneCantonKey getPk() {
        return pk;
    }

    public void setPk(TgeneCantonKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }
}
