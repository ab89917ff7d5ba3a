/*
 * Maps one row of tfirmcertificado under a two-part key of id and timestamp, with a user code and
 * a cargo string as plain columns.
 */
package com.fp.persistence.pfirmas.param;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Table TFIRMCERTIFICADO: the signing certificates of a user and their expiry dates.
 */
@Entity
@Table(name = "tfirmcertificado")
public class TfirmCertificado extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * Because the timestamp is part of the key, one idcertificado can appear in several rows that
     * differ only in fcaducidad.
     */
    @EmbeddedId
    private TfirmCertificadoKey pk;
    private String codigousuario;
    private String cargo;

    public TfirmCertificadoKey getPk() {
        return pk;
    }

    public void setPk(TfirmCertificadoKey pPk) {
        this.pk = pPk;
    }

    public String getCodigousuario() {
        return codigousuario;
    }

    public void setCodigousuario(String pCodigousuario) {
        this.codigousuario = pCodigousuario;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String pCargo) {
        this.cargo = pCargo;
    }
}
