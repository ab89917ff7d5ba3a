/*
 * JPA entity for tgenefunctions that pairs a function name, used as its String id, with a class
 * name and an active flag. Both are stored as plain text. The entity only carries the values.
 * Nothing in it loads the named class or interprets the flag.
 */
package com.fp.persistence.pgeneral.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TGENEFUNCTIONS: a formula function by name, its class and whether it is active.
 */
@Entity
@Table(name = "tgenefunctions")
public class TgeneFunctions extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "functionname")
    private String pk;
    /**
     * Plain text; nothing here checks that it names a loadable class.
     */
    private String classname;
    /**
     * Kept as a String, so callers compare it as text; no allowed values are enforced here.
     */
    private String active;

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

    public String getActive() {
        return active;
    }

    public void setActive(String pActive) {
        this.active = pActive;
    }
}
