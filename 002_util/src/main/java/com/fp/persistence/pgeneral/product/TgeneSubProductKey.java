/*
 * Composite identifier for subproduct rows built from module, product and subproduct codes. It
 * extends the product key's two fields with a third, and equality and hashing cover all three, so
 * it serves as a value-based JPA id.
 */
package com.fp.persistence.pgeneral.product;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneSubProduct.
 */
@Embeddable
public class TgeneSubProductKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String modulecode;
    private String productcode;
    private String subproductcode;

    /**
     * No-argument constructor that JPA needs to create the embeddable before setting fields.
     */
    public TgeneSubProductKey() {
    }

    /**
     * Parameter order is module, product, subproduct; TgeneSubProduct.find passes its arguments in
     * the same order.
     */
    public TgeneSubProductKey(String pModulecode, String pProductcode, String pSubproductcode) {
        this.modulecode = pModulecode;
        this.productcode = pProductcode;
        this.subproductcode = pSubproductcode;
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

    @Override
    public boolean equals(Object pObject) {
        // instanceof is false for null, so a null argument gives false.
        if (!(pObject instanceof TgeneSubProductKey)) {
            return false;
        }
        TgeneSubProductKey other = (TgeneSubProductKey) pObject;
        // All three codes must match; keys that differ only in subproduct code, or share a
        // subproduct code under another product, are different keys.
        return Objects.equals(modulecode, other.modulecode) && Objects.equals(productcode, other.productcode) && Objects.equals(subproductcode, other.subproductcode);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys always hash alike.
        return Objects.hash(modulecode, productcode, subproductcode);
    }
}
