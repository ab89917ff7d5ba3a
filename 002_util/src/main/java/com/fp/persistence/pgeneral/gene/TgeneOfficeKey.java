/*
 * Composite key of three Integer codes (office, branch, company) that JPA embeds as the office
 * entity's id. It extends the branch key's two fields with an office code, so an office code is
 * unique only within its branch and company. equals and hashCode use all three fields.
 */
package com.fp.persistence.pgeneral.gene;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneOffice.
 */
@Embeddable
public class TgeneOfficeKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer officecode;
    private Integer branchcode;
    private Integer companycode;

    public TgeneOfficeKey() {
    }

    /**
     * Argument order is office, branch, company, the reverse nesting of the hierarchy; all are
     * Integers, so new TgeneOfficeKey(1, 2, 3) means office 1 of branch 2 of company 3.
     */
    public TgeneOfficeKey(Integer pOfficecode, Integer pBranchcode, Integer pCompanycode) {
        this.officecode = pOfficecode;
        this.branchcode = pBranchcode;
        this.companycode = pCompanycode;
    }

    public Integer getOfficecode() {
        return officecode;
    }

    public void setOfficecode(Integer pOfficecode) {
        this.officecode = pOfficecode;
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
        if (!(pObject instanceof TgeneOfficeKey)) {
            return false;
        }
        TgeneOfficeKey other = (TgeneOfficeKey) pObject;
        return Objects.equals(officecode, other.officecode) && Objects.equals(branchcode, other.branchcode) && Objects.equals(companycode, other.companycode);
    }

    @Override
    public int hashCode() {
        // For (office 1, branch 2, company 3) the hash is ((1*31+1)*31+2)*31+3 = 30818; null
        // fields add 0 at their step.
        return Objects.hash(officecode, branchcode, companycode);
    }
}
