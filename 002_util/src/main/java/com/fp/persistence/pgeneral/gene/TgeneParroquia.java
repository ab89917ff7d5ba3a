/*
 * JPA entity for tgeneparroquia, identified by the four-part parroquia key. Its only other column,
 * description, takes the field's name by JPA default. The accessors are plain field access.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Table TGENEPARROQUIA.
 */
@Entity
@Table(name = "tgeneparroquia")
public class TgeneParroquia extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneParroquiaKey pk;
    private String description;

    public TgeneParroquiaKey getPk() {
        return pk;
    }

    public void setPk(TgeneParroquiaKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }
}
