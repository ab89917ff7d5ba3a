/*
 * Composite identifier for product rows made of module code and product code. It compares and
 * hashes by value so JPA can use it as an entity id.
 */
package com.fp.persistence.pgeneral.product;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneProduct.
 */
@Embeddable
public class TgeneProductKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String modulecode;
    private String productcode;

    /**
     * No-argument constructor that JPA needs to create the embeddable.
     */
    public TgeneProductKey() {
    }

    /**
     * The argument order is module first, then product; TgeneProduct.find relies on this order.
     */
    public TgeneProductKey(String pModulecode, String pProductcode) {
        this.modulecode = pModulecode;
        this.productcode = pProductcode;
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

    @Override
    public boolean equals(Object pObject) {
        // instanceof is false for null, so a null argument gives false.
        if (!(pObject instanceof TgeneProductKey)) {
            return false;
        }
        TgeneProductKey other = (TgeneProductKey) pObject;
        // Both codes must match; null fields are equal only to null.
        return Objects.equals(modulecode, other.modulecode) && Objects.equals(productcode, other.productcode);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(modulecode, productcode);
    }
}
