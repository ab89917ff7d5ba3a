/*
 * Entity for a product row, keyed by module code plus product code. The static find builds that
 * composite key from its two arguments and reads the row.
 */
package com.fp.persistence.pgeneral.product;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

/**
 * Table TGENEPRODUCT.
 */
@Entity
@Table(name = "tgeneproduct")
public class TgeneProduct extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The embedded key carries both identifying columns; the entity itself holds only the
     * description.
     */
    @EmbeddedId
    private TgeneProductKey pk;
    private String description;

    public TgeneProductKey getPk() {
        return pk;
    }

    public void setPk(TgeneProductKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }

    /**
     * Module comes before product, matching the TgeneProductKey constructor; swapping the
     * arguments would look up a different key. The result is null when nothing matches.
     */
    public static TgeneProduct find(EntityManager pEntityManager, String pModule, String pProduct) throws Exception {
        return pEntityManager.find(TgeneProduct.class, new TgeneProductKey(pModule, pProduct));
    }
}
