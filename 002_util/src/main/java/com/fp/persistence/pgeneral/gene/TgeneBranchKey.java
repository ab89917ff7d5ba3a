/*
 * Composite key of two Integer codes, branch then company, that JPA embeds as an entity id. The
 * empty constructor and the setters let the persistence provider fill the fields, and the
 * two-argument constructor builds a key for lookups. equals and hashCode both use the two fields,
 * so keys with the same codes match the same row or map entry.
 */
package com.fp.persistence.pgeneral.gene;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneBranch.
 */
@Embeddable
public class TgeneBranchKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer branchcode;
    private Integer companycode;

    public TgeneBranchKey() {
    }

    public TgeneBranchKey(Integer pBranchcode, Integer pCompanycode) {
        this.branchcode = pBranchcode;
        this.companycode = pCompanycode;
    }

    public Integer getBranchcode() {
        return branchcode;
    }

    public void setBranchcode(Integer pBranchcode) {
        this.branchcode = pBranchcode;
    }

    public Integer getCompanycode() {
        return companycode;
    }

    public void setCompanycode(Integer pCompanycode) {
        this.companycode = pCompanycode;
    }

    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneBranchKey)) {
            return false;
        }
        TgeneBranchKey other = (TgeneBranchKey) pObject;
        return Objects.equals(branchcode, other.branchcode) && Objects.equals(companycode, other.companycode);
    }

    @Override
    public int hashCode() {
        // Objects.hash starts at 1 and folds each field as 31*h+field, so (branch 1, company 10)
        // hashes to 1002 and two nulls give 961; changing a field after the key sits in a
        // hash-based collection leaves it in the wrong bucket.
        return Objects.hash(branchcode, companycode);
    }
}
