/*
 * Maps the address rows of a person under a three-part embedded key and offers one static query
 * for the current mail address. getEmail narrows the rows by person, catalog field and the expiry
 * timestamp from Constant, then keeps the first by address number. Callers pass their own entity
 * manager, so the query runs in whatever context they hold.
 */
package com.fp.persistence.pcustomer.gene;

import com.fp.common.helper.Constant;
import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import java.util.List;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

/**
 * Table TCUSTPERSONADDRESS: the addresses of a person; the current rows have the default expiry date.
 */
@Entity
@Table(name = "tcustpersonaddress")
public class TcustPersonAddress extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * Embedded key of person code, address number and dateto; because dateto is part of the key, a
     * different dateto identifies a different row.
     */
    @EmbeddedId
    private TcustPersonAddressKey pk;
    private String addresstypecatalog;
    private String addresstypecatalogcode;
    private String address;
    private String principal;
    private String countrycode;
    private String provincecode;
    private String cantoncode;
    private String citycode;
    private String parroquiacode;

    public TcustPersonAddressKey getPk() {
        return pk;
    }

    public void setPk(TcustPersonAddressKey pPk) {
        this.pk = pPk;
    }

    public String getAddresstypecatalog() {
        return addresstypecatalog;
    }

    public void setAddresstypecatalog(String pAddresstypecatalog) {
        this.addresstypecatalog = pAddresstypecatalog;
    }

    public String getAddresstypecatalogcode() {
        return addresstypecatalogcode;
    }

    public void setAddresstypecatalogcode(String pAddresstypecatalogcode) {
        this.addresstypecatalogcode = pAddresstypecatalogcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String pAddress) {
        this.address = pAddress;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String pPrincipal) {
        this.principal = pPrincipal;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String pCountrycode) {
        this.countrycode = pCountrycode;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public void setProvincecode(String pProvincecode) {
        this.provincecode = pProvincecode;
    }

    public String getCantoncode() {
        return cantoncode;
    }

    public void setCantoncode(String pCantoncode) {
        this.cantoncode = pCantoncode;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String pCitycode) {
        this.citycode = pCitycode;
    }

    public String getParroquiacode() {
        return parroquiacode;
    }

    public void setParroquiacode(String pParroquiacode) {
        this.parroquiacode = pParroquiacode;
    }

    /**
     * The current mail address (address type "3") of the person, or null.
     */
    public static String getEmail(EntityManager pEntityManager, Integer pPersoncode) throws Exception {
        // Filters on addresstypecatalog, not addresstypecatalogcode, and matches dateto exactly,
        // so only rows whose key carries the default expiry timestamp count; ordering by address
        // number keeps the choice stable, for example current mail rows numbered 2 and 5 yield the
        // address of row 2.
        List<?> l = pEntityManager.createQuery("select t.address from TcustPersonAddress t where t.pk.personcode = :personcode"
                + " and t.addresstypecatalog = '3' and t.pk.dateto = :dateto order by t.pk.addressnumber")
                .setParameter("personcode", pPersoncode).setParameter("dateto", Constant.getDefaultExpiryTimestamp()).getResultList();
        // Null comes back both when no row matches and when the first row's address is null; the
        // cast holds because the query selects the String field address.
        return l.isEmpty() ? null : (String) l.get(0);
    }
}
