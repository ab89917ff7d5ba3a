/*
 * Entity for one dated detail row of a user, holding a company code and a change-password value.
 * It is keyed by user code plus a dateto timestamp, so a user can have several detail rows.
 */
package com.fp.persistence.pgeneral.safe;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Table TSAFEUSERDETAIL: a user's company and whether the password must change; the current row has the default expiry date.
 */
@Entity
@Table(name = "tsafeuserdetail")
public class TsafeUserDetail extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * Rows of one user differ only by the dateto part of this key, so the current row is picked by
     * its dateto value.
     */
    @EmbeddedId
    private TsafeUserDetailKey pk;
    private Integer companycode;
    /**
     * Stored as text, not a boolean, so any check on it compares string values.
     */
    private String changepassword;

    public TsafeUserDetailKey getPk() {
        return pk;
    }

    public void setPk(TsafeUserDetailKey pPk) {
        this.pk = pPk;
    }

    public Integer getCompanycode() {
        return companycode;
    }

    public void setCompanycode(Integer pCompanycode) {
        this.companycode = pCompanycode;
    }

    public String getChangepassword() {
        return changepassword;
    }

    public void setChangepassword(String pChangepassword) {
        this.changepassword = pChangepassword;
    }
}
