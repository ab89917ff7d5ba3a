/*
 * Serializable holder of company, user and language, all null until set. Request keeps one and
 * delegates its company, user and language accessors to it, and ThreadFacade can keep one per
 * thread.
 */
package com.fp.persistence.commondb.data;

import java.io.Serializable;

/**
 * Company, user and language of a call.
 */
public class SessionData implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer company;
    private String user;
    private String language;

    public Integer getCompany() {
        return company;
    }

    public void setCompany(Integer pCompany) {
        company = pCompany;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String pUser) {
        user = pUser;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String pLanguage) {
        language = pLanguage;
    }
}
