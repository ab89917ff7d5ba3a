/*
 * Maps one row of tarmcentrocontrol to a bean keyed by a String code in column ccentrocontrol,
 * with two more columns read and written through plain getters and setters.
 */
package com.fp.persistence.parmas.param;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TARMCENTROCONTROL.
 */
@Entity
@Table(name = "tarmcentrocontrol")
public class TarmCentroControl extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The key is named pk in Java but is stored in column ccentrocontrol, so JPQL paths use t.pk;
     * no generator is declared, so a caller sets it before persisting.
     */
    @Id
    @Column(name = "ccentrocontrol")
    private String pk;
    private String puntofacturacion;
    private Integer secuenciafacturacion;

    public String getPk() {
        return pk;
    }

    public void setPk(String pPk) {
        this.pk = pPk;
    }

    public String getPuntofacturacion() {
        return puntofacturacion;
    }

    public void setPuntofacturacion(String pPuntofacturacion) {
        this.puntofacturacion = pPuntofacturacion;
    }

    public Integer getSecuenciafacturacion() {
        return secuenciafacturacion;
    }

    public void setSecuenciafacturacion(Integer pSecuenciafacturacion) {
        this.secuenciafacturacion = pSecuenciafacturacion;
    }
}
