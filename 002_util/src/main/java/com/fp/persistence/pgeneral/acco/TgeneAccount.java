/*
 * Maps one row of tgeneaccount under a key of account, company code and dateto, with six String
 * columns held as plain fields. The static find loads a row by a full key through the caller's
 * entity manager; because dateto is part of the key, the caller must give the exact timestamp of
 * the row it wants.
 */
package com.fp.persistence.pgeneral.acco;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

/**
 * Table TGENEACCOUNT.
 */
@Entity
@Table(name = "tgeneaccount")
public class TgeneAccount extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The pk field holds the embedded key, so JPQL reaches its parts as t.pk.account,
     * t.pk.companycode and t.pk.dateto.
     */
    @EmbeddedId
    private TgeneAccountKey pk;
    private String accountname;
    private String modulecode;
    private String productcode;
    private String subproductcode;
    private String currencycode;
    /**
     * No relation is mapped on any field, so nothing else is loaded along with an account.
     */
    private String accountstatuscode;

    public TgeneAccountKey getPk() {
        return pk;
    }

    public void setPk(TgeneAccountKey pPk) {
        this.pk = pPk;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String pAccountname) {
        this.accountname = pAccountname;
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

    public String getAccountstatuscode() {
        return accountstatuscode;
    }

    public void setAccountstatuscode(String pAccountstatuscode) {
        this.accountstatuscode = pAccountstatuscode;
    }

    /**
     * Returns null when no row has the exact key, for example the same account and company but a
     * different dateto; a null key throws IllegalArgumentException.
     */
    public static TgeneAccount find(EntityManager pEntityManager, TgeneAccountKey pKey) throws Exception {
        return pEntityManager.find(TgeneAccount.class, pKey);
    }
}
