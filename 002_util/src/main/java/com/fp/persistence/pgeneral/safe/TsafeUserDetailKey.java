/*
 * Composite identifier for user detail rows: a user code and a dateto timestamp. It compares by
 * value so JPA can tell apart several rows of one user.
 */
package com.fp.persistence.pgeneral.safe;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TsafeUserDetail.
 */
@Embeddable
public class TsafeUserDetailKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String usercode;
    private Timestamp dateto;

    /**
     * No-argument constructor that JPA needs to create the embeddable.
     */
    public TsafeUserDetailKey() {
    }

    public TsafeUserDetailKey(String pUsercode, Timestamp pDateto) {
        this.usercode = pUsercode;
        this.dateto = pDateto;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String pUsercode) {
        this.usercode = pUsercode;
    }

    public Timestamp getDateto() {
        return dateto;
    }

    public void setDateto(Timestamp pDateto) {
        this.dateto = pDateto;
    }

    @Override
    public boolean equals(Object pObject) {
        // instanceof is false for null, so a null argument gives false.
        if (!(pObject instanceof TsafeUserDetailKey)) {
            return false;
        }
        TsafeUserDetailKey other = (TsafeUserDetailKey) pObject;
        // Timestamp.equals compares fractional seconds too, so two keys whose dateto values differ
        // only in nanoseconds are not equal.
        return Objects.equals(usercode, other.usercode) && Objects.equals(dateto, other.dateto);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(usercode, dateto);
    }
}
