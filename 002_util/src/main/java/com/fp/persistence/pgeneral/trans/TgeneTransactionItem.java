/*
 * Entity for one item of a transaction version, with a description. It is keyed by the
 * transaction's three key fields plus an item code.
 */
package com.fp.persistence.pgeneral.trans;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Table TGENETRANSACTIONITEM.
 */
@Entity
@Table(name = "tgenetransactionitem")
public class TgeneTransactionItem extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The key repeats the parent transaction's module, code and version, then adds the item code.
     */
    @EmbeddedId
    private TgeneTransactionItemKey pk;
    private String description;

    public TgeneTransactionItemKey getPk() {
        return pk;
    }

    public void setPk(TgeneTransactionItemKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }
}
