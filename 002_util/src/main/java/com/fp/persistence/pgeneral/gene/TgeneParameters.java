/*
 * JPA entity for tgeneparameters, a value keyed by a parameter code and a company code. Each row
 * holds its value as text, as a number, or both. The static finder loads one parameter for one
 * company through a caller-supplied EntityManager.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import java.math.BigDecimal;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

/**
 * Table TGENEPARAMETERS.
 */
@Entity
@Table(name = "tgeneparameters")
public class TgeneParameters extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneParametersKey pk;
    /**
     * Text form of the value; the entity does not require either this or numbervalue to be set.
     */
    private String textvalue;
    /**
     * BigDecimal keeps the stored scale, so compare with compareTo rather than equals when 1.0 and
     * 1.00 should match.
     */
    private BigDecimal numbervalue;

    public TgeneParametersKey getPk() {
        return pk;
    }

    public void setPk(TgeneParametersKey pPk) {
        this.pk = pPk;
    }

    public String getTextvalue() {
        return textvalue;
    }

    public void setTextvalue(String pTextvalue) {
        this.textvalue = pTextvalue;
    }

    public BigDecimal getNumbervalue() {
        return numbervalue;
    }

    public void setNumbervalue(BigDecimal pNumbervalue) {
        this.numbervalue = pNumbervalue;
    }

    /**
     * Each company has its own row for a code, so the key must carry the company; a missing row
     * yields null and a null key throws IllegalArgumentException.
     */
    public static TgeneParameters find(EntityManager pEntityManager, TgeneParametersKey pKey) throws Exception {
        return pEntityManager.find(TgeneParameters.class, pKey);
    }
}
