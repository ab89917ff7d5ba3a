/*
 * Composite key of two Strings, country and province, that JPA embeds as the province entity's id.
 * The canton, city and parroquia keys carry the same two fields first. A province code is unique
 * only within its country. equals and hashCode use both fields.
 */
package com.fp.persistence.pgeneral.gene;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneProvince.
 */
@Embeddable
public class TgeneProvinceKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String countrycode;
    private String provincecode;

    public TgeneProvinceKey() {
    }

    public TgeneProvinceKey(String pCountrycode, String pProvincecode) {
        this.countrycode = pCountrycode;
        this.provincecode = pProvincecode;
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

    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneProvinceKey)) {
            return false;
        }
        TgeneProvinceKey other = (TgeneProvinceKey) pObject;
        // Both codes must be equal; two null codes count as equal, and instanceof makes
        // equals(null) false.
        return Objects.equals(countrycode, other.countrycode) && Objects.equals(provincecode, other.provincecode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countrycode, provincecode);
    }
}
