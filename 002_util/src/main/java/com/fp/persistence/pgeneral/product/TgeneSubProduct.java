/*
 * Entity for a subproduct row, keyed by module, product and subproduct codes. The static find
 * assembles that three-part key from its arguments and reads one row.
 */
package com.fp.persistence.pgeneral.product;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

/**
 * Table TGENESUBPRODUCT.
 */
@Entity
@Table(name = "tgenesubproduct")
public class TgeneSubProduct extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The embedded key holds all three identifying columns, so the same subproduct code can appear
     * under different products or modules.
     */
    @EmbeddedId
    private TgeneSubProductKey pk;
    private String description;

    public TgeneSubProductKey getPk() {
        return pk;
    }

    public void setPk(TgeneSubProductKey pPk) {
        this.pk = pPk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        this.description = pDescription;
    }

    /**
     * Arguments go into the key in the order module, product, subproduct, as the
     * TgeneSubProductKey constructor expects. The result is null when no row matches.
     */
    public static TgeneSubProduct find(EntityManager pEntityManager, String pModule, String pProduct, String pSubProduct) throws Exception {
        return pEntityManager.find(TgeneSubProduct.class, new TgeneSubProductKey(pModule, pProduct, pSubProduct));
    }
}
