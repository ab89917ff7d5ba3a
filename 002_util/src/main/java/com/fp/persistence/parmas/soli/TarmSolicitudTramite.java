/*
 * Maps one row of tarmsolicitudtramite, keyed by a String in column csolicitud (the same column
 * name TarmSolicitud uses for its key), with one String and three BigDecimal amounts held as plain
 * fields.
 */
package com.fp.persistence.parmas.soli;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TARMSOLICITUDTRAMITE.
 */
@Entity
@Table(name = "tarmsolicitudtramite")
public class TarmSolicitudTramite extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * Set by the caller before persist; nothing in this class generates the key or checks it
     * against tarmsolicitud.
     */
    @Id
    @Column(name = "csolicitud")
    private String pk;
    private String numerotramite;
    /**
     * BigDecimal.equals counts scale, so 1.0 and 1.00 are not equal; compare these amounts with
     * compareTo, which returns 0 for that pair.
     */
    private BigDecimal valorapagar;
    private BigDecimal valortramitearmas;
    private BigDecimal valorcustodios;

    public String getPk() {
        return pk;
    }

    public void setPk(String pPk) {
        this.pk = pPk;
    }

    public String getNumerotramite() {
        return numerotramite;
    }

    public void setNumerotramite(String pNumerotramite) {
        this.numerotramite = pNumerotramite;
    }

    public BigDecimal getValorapagar() {
        return valorapagar;
    }

    public void setValorapagar(BigDecimal pValorapagar) {
        this.valorapagar = pValorapagar;
    }

    public BigDecimal getValortramitearmas() {
        return valortramitearmas;
    }

    public void setValortramitearmas(BigDecimal pValortramitearmas) {
        this.valortramitearmas = pValortramitearmas;
    }

    public BigDecimal getValorcustodios() {
        return valorcustodios;
    }

    public void setValorcustodios(BigDecimal pValorcustodios) {
        this.valorcustodios = pValorcustodios;
    }
}
