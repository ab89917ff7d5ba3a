/*
 * Entity holding the template text of one message in one language, keyed by message code plus
 * language code. The static find reads a single row through a caller-supplied EntityManager.
 */
package com.fp.persistence.pgeneral.message;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

/**
 * Table TGENEMESSAGETEMPLATESDESC: the Velocity template of a message in a language.
 */
@Entity
@Table(name = "tgenemessagetemplatesdesc")
public class TgeneMessageTemplatesDesc extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private TgeneMessageTemplatesDescKey pk;
    private String template;

    public TgeneMessageTemplatesDescKey getPk() {
        return pk;
    }

    public void setPk(TgeneMessageTemplatesDescKey pPk) {
        this.pk = pPk;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String pTemplate) {
        this.template = pTemplate;
    }

    /**
     * Delegates to EntityManager.find, which returns null when no row has this key instead of
     * throwing; callers must handle the null.
     */
    public static TgeneMessageTemplatesDesc find(EntityManager pEntityManager, TgeneMessageTemplatesDescKey pKey) throws Exception {
        return pEntityManager.find(TgeneMessageTemplatesDesc.class, pKey);
    }
}
