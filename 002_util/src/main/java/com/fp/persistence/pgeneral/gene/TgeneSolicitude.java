/*
 * JPA entity for tgenesolicitude, keyed by a String solicitude number. It records that
 * solicitude's module, product, subproduct and currency codes. The codes are plain String columns
 * named after their fields, with no JPA relationship to other entities. Nothing here checks them
 * against any other table.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TGENESOLICITUDE.
 */
@Entity
@Table(name = "tgenesolicitude")
public class TgeneSolicitude extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * Java field pk maps to column solicitudenumber; the number is a String, so leading zeros are
     * kept and ordering is textual.
     */
    @Id
    @Column(name = "solicitudenumber")
    private String pk;
    private String modulecode;
    private String productcode;
    private String subproductcode;
    /**
     * Stored as a bare code; nothing here checks it against the currency entity's key.
     */
    private String currencycode;

    public String getPk() {
        return pk;
    }

    public void setPk(String pPk) {
        this.pk = pPk;
    }

    public String getModulecode() {
        return modulecode;
    }

    public void setModulecode(String pModulecode) {
        this.modulecode = pModulecode;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String pProductcode) {
        this.productcode = pProductcode;
    }

    public String getSubproductcode() {
        return subproductcode;
    }

    public void setSubproductcode(String pSubproductcode) {
        this.subproductcode = pSubproductcode;
    }

    public String getCurrencycode() {
        return currencycode;
    }

    public void setCurrencycode(String pCurrencycode) {
        this.currencycode = pCurrencycode;
    }
}
