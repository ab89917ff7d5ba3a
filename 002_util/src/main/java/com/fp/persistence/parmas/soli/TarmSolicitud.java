/*
 * Maps one row of tarmsolicitud, keyed by a String in column csolicitud. Two fields hold values
 * shaped like other entities' keys: ctramite matches TarmTramite's Integer key and ccentrocontrol
 * matches TarmCentroControl's key column. No JPA relation is declared, so each linked row needs
 * its own find.
 */
package com.fp.persistence.parmas.soli;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TARMSOLICITUD.
 */
@Entity
@Table(name = "tarmsolicitud")
public class TarmSolicitud extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The Java name is pk and the column is csolicitud; it must be set before persist because no
     * generator is declared.
     */
    @Id
    @Column(name = "csolicitud")
    private String pk;
    private Integer personcode;
    private Integer ctramite;
    private String ccentrocontrol;
    private String numerosolicitud;
    /**
     * This field and the next are Integer wrappers, so a missing value reads back as null, and
     * unboxing that null into an int throws NullPointerException.
     */
    private Integer numerodiascustodios;
    private Integer numerocustodios;

    public String getPk() {
        return pk;
    }

    public void setPk(String pPk) {
        this.pk = pPk;
    }

    public Integer getPersoncode() {
        return personcode;
    }

    public void setPersoncode(Integer pPersoncode) {
        this.personcode = pPersoncode;
    }

    public Integer getCtramite() {
        return ctramite;
    }

    public void setCtramite(Integer pCtramite) {
        this.ctramite = pCtramite;
    }

    public String getCcentrocontrol() {
        return ccentrocontrol;
    }

    public void setCcentrocontrol(String pCcentrocontrol) {
        this.ccentrocontrol = pCcentrocontrol;
    }

    public String getNumerosolicitud() {
        return numerosolicitud;
    }

    public void setNumerosolicitud(String pNumerosolicitud) {
        this.numerosolicitud = pNumerosolicitud;
    }

    public Integer getNumerodiascustodios() {
        return numerodiascustodios;
    }

    public void setNumerodiascustodios(Integer pNumerodiascustodios) {
        this.numerodiascustodios = pNumerodiascustodios;
    }

    public Integer getNumerocustodios() {
        return numerocustodios;
    }

    public void setNumerocustodios(Integer pNumerocustodios) {
        this.numerocustodios = pNumerocustodios;
    }
}
