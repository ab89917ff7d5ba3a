/*
 * JPA entity for tgenecredittype with a String id and a description column named after its field.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TGENECREDITTYPE.
 */
@Entity
@Table(name = "tgenecredittype")
public class TgeneCreditType extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * Java field pk maps to column credittypecode, so queries address it as pk while SQL uses
     * credittypecode.
     */
    @Id
    @Column(name = "credittypecode")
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
}
