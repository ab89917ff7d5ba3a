/*
 * Maps one row of tgenebranch to its description under an embedded TgeneBranchKey, and loads that
 * row from two Integer codes.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

/**
 * Table TGENEBRANCH.
 */
@Entity
@Table(name = "tgenebranch")
public class TgeneBranch extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneBranchKey pk;
    private String description;

    public TgeneBranchKey getPk() {
        return pk;
    }

    public void setPk(TgeneBranchKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }

    /**
     * Passes pBranch and then pCompany to TgeneBranchKey's constructor in that order, so swapping
     * the arguments looks up another row or none; EntityManager.find returns null when nothing
     * matches.
     */
    public static TgeneBranch find(EntityManager pEntityManager, Integer pBranch, Integer pCompany) throws Exception {
        return pEntityManager.find(TgeneBranch.class, new TgeneBranchKey(pBranch, pCompany));
    }
}
