/*
 * Embeddable two-part String key of TgeneAccountStatus, compared and hashed on module code and
 * status code together.
 */
package com.fp.persistence.pgeneral.acco;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneAccountStatus.
 */
@Embeddable
public class TgeneAccountStatusKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String modulecode;
    private String statuscode;

    /**
     * JPA uses this constructor to create the key before it fills the fields.
     */
    public TgeneAccountStatusKey() {
    }

    public TgeneAccountStatusKey(String pModulecode, String pStatuscode) {
        this.modulecode = pModulecode;
        this.statuscode = pStatuscode;
    }

    public String getModulecode() {
        return modulecode;
    }

    public void setModulecode(String pModulecode) {
        this.modulecode = pModulecode;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String pStatuscode) {
        this.statuscode = pStatuscode;
    }

    /**
     * An object that is not a TgeneAccountStatusKey, or null, is never equal; ("a", null) equals
     * ("a", null) because Objects.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneAccountStatusKey)) {
            return false;
        }
        TgeneAccountStatusKey other = (TgeneAccountStatusKey) pObject;
        return Objects.equals(modulecode, other.modulecode) && Objects.equals(statuscode, other.statuscode);
    }

    /**
     * Hashes the same two parts that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(modulecode, statuscode);
    }
}
