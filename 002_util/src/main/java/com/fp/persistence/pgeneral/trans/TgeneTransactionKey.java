/*
 * Composite identifier for transaction rows: module, transaction code and version. It compares and
 * hashes by value so JPA can use it as an entity id, and the same three fields start
 * TgeneTransactionItemKey.
 */
package com.fp.persistence.pgeneral.trans;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneTransaction.
 */
@Embeddable
public class TgeneTransactionKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Module is text while code and version are Integers, so the key ("GEN", 1, 1) used in
     * LookupsTest is a string followed by two numbers.
     */
    private String transactionmodule;
    private Integer transactioncode;
    private Integer transactionversion;

    /**
     * No-argument constructor that JPA needs to create the embeddable.
     */
    public TgeneTransactionKey() {
    }

    /**
     * Argument order is module, code, version. The code and version are both Integer, so passing
     * them the other way round still compiles but names another row.
     */
    public TgeneTransactionKey(String pTransactionmodule, Integer pTransactioncode, Integer pTransactionversion) {
        this.transactionmodule = pTransactionmodule;
        this.transactioncode = pTransactioncode;
        this.transactionversion = pTransactionversion;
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

    @Override
    public boolean equals(Object pObject) {
        // instanceof is false for null, so a null argument gives false.
        if (!(pObject instanceof TgeneTransactionKey)) {
            return false;
        }
        TgeneTransactionKey other = (TgeneTransactionKey) pObject;
        // Equal only when module, code and version all match; (GEN, 1, 1) and (GEN, 1, 2) are
        // different versions and different keys.
        return Objects.equals(transactionmodule, other.transactionmodule) && Objects.equals(transactioncode, other.transactioncode) && Objects.equals(transactionversion, other.transactionversion);
    }

    @Override
    public int hashCode() {
        // Hashes the three fields that equals compares.
        return Objects.hash(transactionmodule, transactioncode, transactionversion);
    }
}
