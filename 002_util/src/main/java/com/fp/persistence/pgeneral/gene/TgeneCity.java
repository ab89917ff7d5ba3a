/*
 * JPA entity for tgenecity, identified by the four-part city key. Its only other column,
 * description, takes the field's name by JPA default. The accessors are plain field access used by
 * the provider and by callers.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Table TGENECITY.
 */
@Entity
@Table(name = "tgenecity")
public class TgeneCity extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneCityKey pk;
    private String description;

    public TgeneCityKey getPk() {
        return pk;
    }

    public void setPk(TgeneCityKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }
}
