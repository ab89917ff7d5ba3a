/*
 * JPA entity for tgenefrequency with an Integer id and a description column named after its field.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TGENEFREQUENCY.
 */
@Entity
@Table(name = "tgenefrequency")
public class TgeneFrequency extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the String-keyed entities here, this id is an Integer mapped to column frequencycode,
     * so lookups must pass an Integer, not its text.
     */
    @Id
    @Column(name = "frequencycode")
    private Integer pk;
    private String description;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }
}
