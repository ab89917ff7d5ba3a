/*
 * Composite identifier for installment type rows, pairing an installment type code with a module
 * code. It is serializable and compares by value, so JPA can use it as an entity id.
 */
package com.fp.persistence.pgeneral.installment;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneInstallmentType.
 */
@Embeddable
public class TgeneInstallmentTypeKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String installmenttype;
    private String modulecode;

    /**
     * No-argument constructor that JPA needs to create the embeddable before filling its fields.
     */
    public TgeneInstallmentTypeKey() {
    }

    public TgeneInstallmentTypeKey(String pInstallmenttype, String pModulecode) {
        this.installmenttype = pInstallmenttype;
        this.modulecode = pModulecode;
    }

    public String getInstallmenttype() {
        return installmenttype;
    }

    public void setInstallmenttype(String pInstallmenttype) {
        this.installmenttype = pInstallmenttype;
    }

    public String getModulecode() {
        return modulecode;
    }

    public void setModulecode(String pModulecode) {
        this.modulecode = pModulecode;
    }

    @Override
    public boolean equals(Object pObject) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(pObject instanceof TgeneInstallmentTypeKey)) {
            return false;
        }
        TgeneInstallmentTypeKey other = (TgeneInstallmentTypeKey) pObject;
        // Objects.equals treats two null fields as equal, so two keys with both fields unset are
        // equal.
        return Objects.equals(installmenttype, other.installmenttype) && Objects.equals(modulecode, other.modulecode);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so keys with the same type and module
        // always hash alike.
        return Objects.hash(installmenttype, modulecode);
    }
}
