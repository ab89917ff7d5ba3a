/*
 * Entity for a user row identified by the user code, holding two numeric codes tied to that user.
 * The static find reads one user by code.
 */
package com.fp.persistence.pgeneral.safe;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TSAFEUSER.
 */
@Entity
@Table(name = "tsafeuser")
public class TsafeUser extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The field pk maps to column usercode; JPQL uses pk and native SQL uses usercode.
     */
    @Id
    @Column(name = "usercode")
    private String pk;
    /**
     * Both numeric columns use Integer wrappers, so an empty column reads back as null rather than
     * zero, and unboxing it would throw.
     */
    private Integer internalcode;
    private Integer personcode;

    public String getPk() {
        return pk;
    }

    public void setPk(String pPk) {
        this.pk = pPk;
    }

    public Integer getInternalcode() {
        return internalcode;
    }

    public void setInternalcode(Integer pInternalcode) {
        this.internalcode = pInternalcode;
    }

    public Integer getPersoncode() {
        return personcode;
    }

    public void setPersoncode(Integer pPersoncode) {
        this.personcode = pPersoncode;
    }

    /**
     * Returns null for an unknown user code, as EntityManager.find does.
     */
    public static TsafeUser find(EntityManager pEntityManager, String pUserCode) throws Exception {
        return pEntityManager.find(TsafeUser.class, pUserCode);
    }
}
