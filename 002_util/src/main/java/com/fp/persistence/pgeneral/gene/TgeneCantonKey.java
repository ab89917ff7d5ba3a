/*
 * Composite key of three String codes that JPA embeds as the canton entity's id. A canton code
 * only identifies a row together with its country and province codes. equals and hashCode use all
 * three fields, so the key works in hash-based collections and in the provider's identity lookups.
 */
package com.fp.persistence.pgeneral.gene;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneCanton.
 */
@Embeddable
public class TgeneCantonKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String countrycode;
    private String provincecode;
    private String cantoncode;

    public TgeneCantonKey() {
    }

    /**
     * Arguments are all Strings, so a swapped order compiles and silently builds a key for another
     * canton or for none.
     */
    public TgeneCantonKey(String pCountrycode, String pProvincecode, String pCantoncode) {
        this.countrycode = pCountrycode;
        this.provincecode = pProvincecode;
        this.cantoncode = pCantoncode;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String pCountrycode) {
        this.countrycode = pCountrycode;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public void setProvincecode(String pProvincecode) {
        this.provincecode = pProvincecode;
    }

    public String getCantoncode() {
        return cantoncode;
    }

    public void setCantoncode(String pCantoncode) {
        this.cantoncode = pCantoncode;
    }

    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneCantonKey)) {
            return false;
        }
        TgeneCantonKey other = (TgeneCantonKey) pObject;
        // Objects.equals treats two nulls as equal, so keys that lack the same codes still match;
        // String comparison is case-sensitive, so "a" and "A" differ.
        return Objects.equals(countrycode, other.countrycode) && Objects.equals(provincecode, other.provincecode) && Objects.equals(cantoncode, other.cantoncode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countrycode, provincecode, cantoncode);
    }
}
