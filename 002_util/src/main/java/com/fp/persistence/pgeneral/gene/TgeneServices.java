/*
 * JPA entity for tgeneservices that holds a service code as its String id, a class name and an
 * automatic flag. The two static finders load data through a caller-supplied EntityManager: one
 * loads every row ordered by code, the other loads a single row by code. The entity only carries
 * the values. Nothing here loads the class or interprets the flag.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TGENESERVICES: a service by code, the class that runs it and whether it starts with the application.
 */
@Entity
@Table(name = "tgeneservices")
public class TgeneServices extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "servicecode")
    private String pk;
    private String classname;
    private String automatic;

    public String getPk() {
        return pk;
    }

    public void setPk(String pPk) {
        this.pk = pPk;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String pClassname) {
        this.classname = pClassname;
    }

    public String getAutomatic() {
        return automatic;
    }

    public void setAutomatic(String pAutomatic) {
        this.automatic = pAutomatic;
    }

    /**
     * Every defined service.
     */
    @SuppressWarnings("unchecked")
    public static List<TgeneServices> find(EntityManager pEntityManager) throws Exception {
        // The query names the entity rather than the table and leaves out select, which
        // Hibernate's query language accepts. Rows sort ascending by code in the database's
        // collation, and no rows gives an empty list. The raw List is cast unchecked.
        return pEntityManager.createQuery("from TgeneServices t order by t.pk").getResultList();
    }

    /**
     * Overload by key: returns the single managed service, null when no row has that code, or
     * IllegalArgumentException for a null code.
     */
    public static TgeneServices find(EntityManager pEntityManager, String pService) throws Exception {
        return pEntityManager.find(TgeneServices.class, pService);
    }
}
