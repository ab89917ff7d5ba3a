/*
 * JPA entity for tgeneprovince, identified by a country plus province key. Its only other column,
 * description, takes the field's name by JPA default. The accessors only read and write the
 * fields.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Table TGENEPROVINCE.
 */
@Entity
@Table(name = "tgeneprovince")
public class TgeneProvince extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneProvinceKey pk;
    private String description;

    public TgeneProvinceKey getPk() {
        return pk;
    }

    public void setPk(TgeneProvinceKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }
}
