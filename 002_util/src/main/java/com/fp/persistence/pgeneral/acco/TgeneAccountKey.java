/*
 * Embeddable key of TgeneAccount built from an account string, an Integer company code and a
 * dateto timestamp; equality and hashing use all three, so rows of one account and company are
 * told apart by dateto.
 */
package com.fp.persistence.pgeneral.acco;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneAccount.
 */
@Embeddable
public class TgeneAccountKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String account;
    private Integer companycode;
    private Timestamp dateto;

    /**
     * JPA needs this no-argument constructor to create the key.
     */
    public TgeneAccountKey() {
    }

    public TgeneAccountKey(String pAccount, Integer pCompanycode, Timestamp pDateto) {
        this.account = pAccount;
        this.companycode = pCompanycode;
        this.dateto = pDateto;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String pAccount) {
        this.account = pAccount;
    }

    public Integer getCompanycode() {
        return companycode;
    }

    public void setCompanycode(Integer pCompanycode) {
        this.companycode = pCompanycode;
    }

    public Timestamp getDateto() {
        return dateto;
    }

    public void setDateto(Timestamp pDateto) {
        this.dateto = pDateto;
    }

    /**
     * Null parts compare equal to null parts through Objects.equals, so a key with a null dateto
     * never equals one whose dateto is set.
     */
    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneAccountKey)) {
            return false;
        }
        TgeneAccountKey other = (TgeneAccountKey) pObject;
        return Objects.equals(account, other.account) && Objects.equals(companycode, other.companycode) && Objects.equals(dateto, other.dateto);
    }

    /**
     * Objects.hash over the same three parts keeps equal keys on equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(account, companycode, dateto);
    }
}
