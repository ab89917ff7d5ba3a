/*
 * Value key of TcustPersonAddress made of a person code, an address number and a dateto timestamp,
 * compared and hashed on all three so the persistence context can find entities by it.
 */
package com.fp.persistence.pcustomer.gene;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TcustPersonAddress.
 */
@Embeddable
public class TcustPersonAddressKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer personcode;
    private Integer addressnumber;
    private Timestamp dateto;

    /**
     * No-argument constructor that JPA uses to build the key when it loads a row.
     */
    public TcustPersonAddressKey() {
    }

    public TcustPersonAddressKey(Integer pPersoncode, Integer pAddressnumber, Timestamp pDateto) {
        this.personcode = pPersoncode;
        this.addressnumber = pAddressnumber;
        this.dateto = pDateto;
    }

    public Integer getPersoncode() {
        return personcode;
    }

    public void setPersoncode(Integer pPersoncode) {
        this.personcode = pPersoncode;
    }

    public Integer getAddressnumber() {
        return addressnumber;
    }

    public void setAddressnumber(Integer pAddressnumber) {
        this.addressnumber = pAddressnumber;
    }

    public Timestamp getDateto() {
        return dateto;
    }

    public void setDateto(Timestamp pDateto) {
        this.dateto = pDateto;
    }

    /**
     * instanceof returns false for null, and Objects.equals lets each part be null; two keys (10,
     * 2, t) with the same t are equal and, through Objects.hash in hashCode, share one hash.
     */
    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TcustPersonAddressKey)) {
            return false;
        }
        TcustPersonAddressKey other = (TcustPersonAddressKey) pObject;
        return Objects.equals(personcode, other.personcode) && Objects.equals(addressnumber, other.addressnumber) && Objects.equals(dateto, other.dateto);
    }

    @Override
    public int hashCode() {
        return Objects.hash(personcode, addressnumber, dateto);
    }
}
