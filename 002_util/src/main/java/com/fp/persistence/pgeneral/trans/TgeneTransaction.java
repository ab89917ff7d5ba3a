/*
 * Entity for a transaction row, keyed by transaction module, code and version, with a name and an
 * optional message code. LookupsTest reads the name as the transaction's description and uses the
 * message code to find its message template.
 */
package com.fp.persistence.pgeneral.trans;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Table TGENETRANSACTION.
 */
@Entity
@Table(name = "tgenetransaction")
public class TgeneTransaction extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * Because the version is part of the key, each version of a transaction is a separate row.
     */
    @EmbeddedId
    private TgeneTransactionKey pk;
    private String name;
    /**
     * Message code used to find this transaction's template; in LookupsTest the value 5 matches
     * the template key (5, "ES").
     */
    private Integer messagecode;

    public TgeneTransactionKey getPk() {
        return pk;
    }

    public void setPk(TgeneTransactionKey pPk) {
        this.pk = pPk;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        this.name = pName;
    }

    public Integer getMessagecode() {
        return messagecode;
    }

    public void setMessagecode(Integer pMessagecode) {
        this.messagecode = pMessagecode;
    }
}
