/*
 * Embeddable key of TfirmCertificado pairing an Integer id with a Timestamp, compared and hashed
 * on both parts.
 */
package com.fp.persistence.pfirmas.param;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TfirmCertificado.
 */
@Embeddable
public class TfirmCertificadoKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer idcertificado;
    private Timestamp fcaducidad;

    /**
     * JPA needs this constructor to create the key when it reads rows.
     */
    public TfirmCertificadoKey() {
    }

    public TfirmCertificadoKey(Integer pIdcertificado, Timestamp pFcaducidad) {
        this.idcertificado = pIdcertificado;
        this.fcaducidad = pFcaducidad;
    }

    public Integer getIdcertificado() {
        return idcertificado;
    }

    public void setIdcertificado(Integer pIdcertificado) {
        this.idcertificado = pIdcertificado;
    }

    public Timestamp getFcaducidad() {
        return fcaducidad;
    }

    public void setFcaducidad(Timestamp pFcaducidad) {
        this.fcaducidad = pFcaducidad;
    }

    /**
     * Objects.equals lets either part be null; the Timestamp part must match to the nanosecond, so
     * keys (7, t) and (7, t plus 1 ns) are not equal.
     */
    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TfirmCertificadoKey)) {
            return false;
        }
        TfirmCertificadoKey other = (TfirmCertificadoKey) pObject;
        return Objects.equals(idcertificado, other.idcertificado) && Objects.equals(fcaducidad, other.fcaducidad);
    }

    /**
     * Uses the same two parts as equals, so equal keys always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(idcertificado, fcaducidad);
    }
}
