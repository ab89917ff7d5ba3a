/*
 * Maps one row of tarminvoicehistory: an Integer id in column id, plus strings and a registration
 * timestamp held as plain fields with matching accessors. The class computes nothing itself; the
 * code that fills its fields gives them their meaning.
 */
package com.fp.persistence.parmas.soli;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TARMINVOICEHISTORY.
 */
@Entity
@Table(name = "tarminvoicehistory")
public class TarmInvoiceHistory extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The Java name is pk but the column is id; without a generator the caller assigns the id, and
     * storing a second row with an id that already exists is rejected on the key.
     */
    @Id
    @Column(name = "id")
    private Integer pk;
    /**
     * Same type as TarmSolicitud's key, but only a plain column; no relation is mapped, so the
     * request row is not loaded along with this one.
     */
    private String csolicitud;
    private String usercode;
    /**
     * java.sql.Timestamp keeps nanoseconds, and its equals returns false against a plain
     * java.util.Date of the same instant.
     */
    private Timestamp registrationdate;
    private String solicitudnumber;
    private String tramitenumber;
    private String pathfile;
    private String contentfile;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pPk) {
        this.pk = pPk;
    }

    public String getCsolicitud() {
        return csolicitud;
    }

    public void setCsolicitud(String pCsolicitud) {
        this.csolicitud = pCsolicitud;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String pUsercode) {
        this.usercode = pUsercode;
    }

    public Timestamp getRegistrationdate() {
        return registrationdate;
    }

    public void setRegistrationdate(Timestamp pRegistrationdate) {
        this.registrationdate = pRegistrationdate;
    }

    public String getSolicitudnumber() {
        return solicitudnumber;
    }

    public void setSolicitudnumber(String pSolicitudnumber) {
        this.solicitudnumber = pSolicitudnumber;
    }

    public String getTramitenumber() {
        return tramitenumber;
    }

    public void setTramitenumber(String pTramitenumber) {
        this.tramitenumber = pTramitenumber;
    }

    public String getPathfile() {
        return pathfile;
    }

    public void setPathfile(String pPathfile) {
        this.pathfile = pPathfile;
    }

    public String getContentfile() {
        return contentfile;
    }

    public void setContentfile(String pContentfile) {
        this.contentfile = pContentfile;
    }
}
