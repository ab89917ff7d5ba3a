/*
 * JPA entity for one installment type row, identified by a composite key of installment type and
 * module code and carrying a description.
 */
package com.fp.persistence.pgeneral.installment;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Table TGENEINSTALLMENTTYPE.
 */
@Entity
@Table(name = "tgeneinstallmenttype")
public class TgeneInstallmentType extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * Both key columns sit in the embedded key object, so lookups and identity comparisons of
     * these rows go through that object's equals and hashCode.
     */
    @EmbeddedId
    private TgeneInstallmentTypeKey pk;
    private String description;

    public TgeneInstallmentTypeKey getPk() {
        return pk;
    }

    public void setPk(TgeneInstallmentTypeKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }
}
