/*
 * Composite identifier for transaction item rows: transaction module, code and version plus an
 * item code. It repeats the three fields of TgeneTransactionKey, so items are grouped per
 * transaction version, and it compares and hashes all four fields by value for use as a JPA id.
 */
package com.fp.persistence.pgeneral.trans;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneTransactionItem.
 */
@Embeddable
public class TgeneTransactionItemKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The first three fields repeat TgeneTransactionKey, so the same item code can exist under
     * each transaction version; itemcode tells items of one version apart.
     */
    private String transactionmodule;
    private Integer transactioncode;
    private Integer transactionversion;
    private Integer itemcode;

    /**
     * No-argument constructor that JPA needs to create the embeddable.
     */
    public TgeneTransactionItemKey() {
    }

    /**
     * The parameter order is module, transaction code, version, item. The two middle Integers have
     * the same type, so swapping them still compiles but builds a different key.
     */
    public TgeneTransactionItemKey(String pTransactionmodule, Integer pTransactioncode, Integer pTransactionversion, Integer pItemcode) {
        this.transactionmodule = pTransactionmodule;
        this.transactioncode = pTransactioncode;
        this.transactionversion = pTransactionversion;
        this.itemcode = pItemcode;
    }

    public String getTransactionmodule() {
        return transactionmodule;
    }

    public void setTransactionmodule(String pTransactionmodule) {
        this.transactionmodule = pTransactionmodule;
    }

    public Integer getTransactioncode() {
        return transactioncode;
    }

    public void setTransactioncode(Integer pTransactioncode) {
        this.transactioncode = pTransactioncode;
    }

    public Integer getTransactionversion() {
        return transactionversion;
    }

    public void setTransactionversion(Integer pTransactionversion) {
        this.transactionversion = pTransactionversion;
    }

    public Integer getItemcode() {
        return itemcode;
    }

    public void setItemcode(Integer pItemcode) {
        this.itemcode = pItemcode;
    }

    @Override
    public boolean equals(Object pObject) {
        // instanceof is false for null, so a null argument gives false.
        if (!(pObject instanceof TgeneTransactionItemKey)) {
            return false;
        }
        TgeneTransactionItemKey other = (TgeneTransactionItemKey) pObject;
        // All four fields must match. The Integer fields are compared by value, so item 2 of (GEN,
        // 1, 1) differs from item 2 of (GEN, 1, 2).
        return Objects.equals(transactionmodule, other.transactionmodule) && Objects.equals(transactioncode, other.transactioncode) && Objects.equals(transactionversion, other.transactionversion) && Objects.equals(itemcode, other.itemcode);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields in the order that equals checks them, so equal keys always
        // hash alike.
        return Objects.hash(transactionmodule, transactioncode, transactionversion, itemcode);
    }
}
