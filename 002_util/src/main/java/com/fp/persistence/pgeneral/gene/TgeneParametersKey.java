/*
 * Composite key of a String parameter code and an Integer company code that JPA embeds as the
 * parameters entity's id. The same code can hold a different value for each company. equals and
 * hashCode use both fields.
 */
package com.fp.persistence.pgeneral.gene;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneParameters.
 */
@Embeddable
public class TgeneParametersKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private Integer companycode;

    public TgeneParametersKey() {
    }

    /**
     * Types differ, so the compiler enforces the code-then-company order.
     */
    public TgeneParametersKey(String pCode, Integer pCompanycode) {
        this.code = pCode;
        this.companycode = pCompanycode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String pCode) {
        this.code = pCode;
    }

    public Integer getCompanycode() {
        return companycode;
    }

    public void setCompanycode(Integer pCompanycode) {
        this.companycode = pCompanycode;
    }

    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneParametersKey)) {
            return false;
        }
        TgeneParametersKey other = (TgeneParametersKey) pObject;
        // Both must match; a key with a null company equals only another key with a null company,
        // never one with a company set.
        return Objects.equals(code, other.code) && Objects.equals(companycode, other.companycode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, companycode);
    }
}
