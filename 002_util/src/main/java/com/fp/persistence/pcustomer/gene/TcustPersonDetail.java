/*
 * Maps one row of tcustpersondetail keyed by an Integer person code, with a static find that loads
 * the row by that code through the caller's entity manager.
 */
package com.fp.persistence.pcustomer.gene;

import com.fp.dto.AbstractDataTransport;
import com.fp.dto.hb.HibernateBean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table TCUSTPERSONDETAIL.
 */
@Entity
@Table(name = "tcustpersondetail")
public class TcustPersonDetail extends AbstractDataTransport implements HibernateBean {

    private static final long serialVersionUID = 1L;

    /**
     * The Java name is pk and the column is personcode; it has the same Integer type as
     * TcustPersonAddressKey.personcode and TcustPersonPhone.personcode, though no relation is
     * mapped.
     */
    @Id
    @Column(name = "personcode")
    private Integer pk;
    private String name;
    private String identification;
    private String identificationcatalog;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pPk) {
        this.pk = pPk;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        this.name = pName;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String pIdentification) {
        this.identification = pIdentification;
    }

    public String getIdentificationcatalog() {
        return identificationcatalog;
    }

    public void setIdentificationcatalog(String pIdentificationcatalog) {
        this.identificationcatalog = pIdentificationcatalog;
    }

    /**
     * Returns null when no row has the code; a null code makes EntityManager.find throw
     * IllegalArgumentException instead.
     */
    public static TcustPersonDetail find(EntityManager pEntityManager, Integer pPersoncode) throws Exception {
        return pEntityManager.find(TcustPersonDetail.class, pPersoncode);
    }
}
