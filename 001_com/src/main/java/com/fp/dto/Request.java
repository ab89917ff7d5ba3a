package com.fp.dto;

import com.fp.dto.query.DtoQuery;
import com.fp.dto.save.DtoSave;
import com.fp.persistence.commondb.data.SessionData;

import java.util.HashMap;
import java.util.Map;

/**
 * A call to the engine: who calls (company, user, language), the tables to query or save, the
 * beans the rules share (mbeans) and any other value under its name.
 */
public class Request extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public Map<String, Object> mbeans = new HashMap<String, Object>();
    private SessionData sessionData = new SessionData();
    private HashMap<String, DtoQuery> queryTables = new HashMap<String, DtoQuery>();
    private HashMap<String, DtoSave> saveTables = new HashMap<String, DtoSave>();

    public Request() {
    }

    /**
     * A request of another kind for the same caller, values and tables.
     */
    public Request(Request pRequest) {
        super(pRequest);
        mbeans = pRequest.mbeans;
        sessionData = pRequest.sessionData;
        queryTables = pRequest.queryTables;
        saveTables = pRequest.saveTables;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    public Integer getCompany() {
        return sessionData.getCompany();
    }

    public void setCompany(Integer pCompany) {
        sessionData.setCompany(pCompany);
    }

    public String getUser() {
        return sessionData.getUser();
    }

    public void setUser(String pUser) {
        sessionData.setUser(pUser);
    }

    public String getLanguage() {
        return sessionData.getLanguage();
    }

    public void setLanguage(String pLanguage) {
        sessionData.setLanguage(pLanguage);
    }

    public HashMap<String, DtoQuery> getQueryTables() {
        return queryTables;
    }

    public void setQueryTables(HashMap<String, DtoQuery> pQueryTables) {
        queryTables = pQueryTables;
    }

    public HashMap<String, DtoSave> getSaveTables() {
        return saveTables;
    }

    public void setSaveTables(HashMap<String, DtoSave> pSaveTables) {
        saveTables = pSaveTables;
    }
}
