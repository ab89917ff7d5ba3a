/*
 * Composite key of four String codes (country, province, canton, city) that JPA embeds as the city
 * entity's id. It extends the canton key's three fields with a city code, so a city code is unique
 * only within its canton, province and country. equals and hashCode use all four fields.
 */
package com.fp.persistence.pgeneral.gene;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneCity.
 */
@Embeddable
public class TgeneCityKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String countrycode;
    private String provincecode;
    private String cantoncode;
    private String citycode;

    public TgeneCityKey() {
    }

    /**
     * Arguments are four Strings in country, province, canton, city order; the compiler cannot
     * catch a swap, which would build a key for a different place.
     */
    public TgeneCityKey(String pCountrycode, String pProvincecode, String pCantoncode, String pCitycode) {
        this.countrycode = pCountrycode;
        this.provincecode = pProvincecode;
        this.cantoncode = pCantoncode;
        this.citycode = pCitycode;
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

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String pCitycode) {
        this.citycode = pCitycode;
    }

    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneCityKey)) {
            return false;
        }
        TgeneCityKey other = (TgeneCityKey) pObject;
        // Each of the four fields must be equal; Objects.equals makes a null field match only
        // another null, so a partly filled key never equals a full one.
        return Objects.equals(countrycode, other.countrycode) && Objects.equals(provincecode, other.provincecode) && Objects.equals(cantoncode, other.cantoncode) && Objects.equals(citycode, other.citycode);
    }

    @Override
    public int hashCode() {
        // Hashes in field order from a start of 1, each step 31*h+field; any field change alters
        // the hash, so do not mutate a key held in a HashMap or HashSet.
        return Objects.hash(countrycode, provincecode, cantoncode, citycode);
    }
}
