/*
 * Maps one row of tcustpersonphone keyed by an Integer in column phonecode, with the owner's
 * person code, a catalog string, an address number and the phone number as plain columns.
 */
package com.fp.persistence.pcustomer.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TCUSTPERSONPHONE.
 */
@Entity
@Table(name = "tcustpersonphone")
public class TcustPersonPhone extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * No generator is declared, so a caller sets phonecode before persist.
     */
    @Id
    @Column(name = "phonecode")
    private Integer pk;
    private Integer personcode;
    private String phonetypecatalog;
    /**
     * Together with personcode this matches two of the three parts of TcustPersonAddressKey;
     * without dateto it can match several address rows, one for each expiry timestamp.
     */
    private Integer addressnumber;
    private String phonenumber;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pPk) {
        this.pk = pPk;
    }

    public Integer getPersoncode() {
        return personcode;
    }

    public void setPersoncode(Integer pPersoncode) {
        this.personcode = pPersoncode;
    }

    public String getPhonetypecatalog() {
        return phonetypecatalog;
    }

    public void setPhonetypecatalog(String pPhonetypecatalog) {
        this.phonetypecatalog = pPhonetypecatalog;
    }

    public Integer getAddressnumber() {
        return addressnumber;
    }

    public void setAddressnumber(Integer pAddressnumber) {
        this.addressnumber = pAddressnumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String pPhonenumber) {
        this.phonenumber = pPhonenumber;
    }
}
