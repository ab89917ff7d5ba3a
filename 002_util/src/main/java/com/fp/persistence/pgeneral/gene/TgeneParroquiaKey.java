/*
 * Composite key of four String codes (country, province, canton, parroquia) that JPA embeds as the
 * parroquia entity's id. It has the same first three fields as the canton key plus a parroquia
 * code. A parroquia code is therefore unique only within its canton, province and country. equals
 * and hashCode use all four fields, so the key behaves consistently in maps and provider lookups.
 */
package com.fp.persistence.pgeneral.gene;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneParroquia.
 */
@Embeddable
public class TgeneParroquiaKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String countrycode;
    private String provincecode;
    private String cantoncode;
    private String parroquiacode;

    public TgeneParroquiaKey() {
    }

    /**
     * All four arguments are Strings in country, province, canton, parroquia order; a swap still
     * compiles but addresses another row or none.
     */
    public TgeneParroquiaKey(String pCountrycode, String pProvincecode, String pCantoncode, String pParroquiacode) {
        this.countrycode = pCountrycode;
        this.provincecode = pProvincecode;
        this.cantoncode = pCantoncode;
        this.parroquiacode = pParroquiacode;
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

    public String getParroquiacode() {
        return parroquiacode;
    }

    public void setParroquiacode(String pParroquiacode) {
        this.parroquiacode = pParroquiacode;
    }

    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneParroquiaKey)) {
            return false;
        }
        TgeneParroquiaKey other = (TgeneParroquiaKey) pObject;
        // Every field must be equal, and Objects.equals makes null match only null; String
        // comparison is case-sensitive.
        return Objects.equals(countrycode, other.countrycode) && Objects.equals(provincecode, other.provincecode) && Objects.equals(cantoncode, other.cantoncode) && Objects.equals(parroquiacode, other.parroquiacode);
    }

    @Override
    public int hashCode() {
        // Hash folds the four fields in order as 31*h+field from a start of 1; mutating any field
        // of a key already stored in a hash-based collection makes it unreachable there.
        return Objects.hash(countrycode, provincecode, cantoncode, parroquiacode);
    }
}
