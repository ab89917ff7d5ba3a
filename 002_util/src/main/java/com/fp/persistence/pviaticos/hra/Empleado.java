/*
 * Entity for an employee row identified by a numeric employee code, holding a name, a post and a
 * web user name. EmpleadoJpql looks employees up by that web user name.
 */
package com.fp.persistence.pviaticos.hra;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table EMPLEADO: an employee, the post and the web user.
 */
@Entity
@Table(name = "empleado")
public class Empleado extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The field pk maps to column cempleado; JPQL uses pk and native SQL uses cempleado.
     */
    @Id
    @Column(name = "cempleado")
    private Integer pk;
    private String nombre;
    private String cargo;
    /**
     * EmpleadoJpql.findPorUsuarioWeb filters on this field and returns the first row of the
     * result, or null when no employee has the given web user.
     */
    private String usuarioweb;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pPk) {
        this.pk = pPk;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String pNombre) {
        this.nombre = pNombre;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String pCargo) {
        this.cargo = pCargo;
    }

    public String getUsuarioweb() {
        return usuarioweb;
    }

    public void setUsuarioweb(String pUsuarioweb) {
        this.usuarioweb = pUsuarioweb;
    }
}
