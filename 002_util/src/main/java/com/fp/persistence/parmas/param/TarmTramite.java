/*
 * Maps one row of tarmtramite to a bean keyed by an Integer in column ctramite; the three String
 * fields map by default to columns of the same names, and this class only stores them.
 */
package com.fp.persistence.parmas.param;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TARMTRAMITE.
 */
@Entity
@Table(name = "tarmtramite")
public class TarmTramite extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * No generator is declared, so an id must be set before persist; TarmSolicitud.ctramite holds
     * a value of this type, but no relation is mapped, so the two rows are joined by value only.
     */
    @Id
    @Column(name = "ctramite")
    private Integer pk;
    private String tipoautorizacion;
    private String tipoautorizacioncodigo;
    private String servicio;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pPk) {
        this.pk = pPk;
    }

    public String getTipoautorizacion() {
        return tipoautorizacion;
    }

    public void setTipoautorizacion(String pTipoautorizacion) {
        this.tipoautorizacion = pTipoautorizacion;
    }

    public String getTipoautorizacioncodigo() {
        return tipoautorizacioncodigo;
    }

    public void setTipoautorizacioncodigo(String pTipoautorizacioncodigo) {
        this.tipoautorizacioncodigo = pTipoautorizacioncodigo;
    }

    public String getServicio() {
        return servicio;
    }

    public void setServicio(String pServicio) {
        this.servicio = pServicio;
    }
}
