package com.fp.dto.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One table of a query: the bean, its filters (field to value; a value starting with "!=" means
 * not equal), the order, the page and its size, and the subqueries.
 */
public class DtoQuery implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String bean;
    private Map<String, String> filters = new LinkedHashMap<String, String>();
    private final List<SubQuery> subQueries = new ArrayList<SubQuery>();
    private String orderby;
    private int page;
    private int recperpage;

    public DtoQuery(String pBean, int pPage, int pRecperpage) {
        bean = pBean;
        page = pPage;
        recperpage = pRecperpage;
    }

    /**
     * A query over the caller's own filters: those it adds later apply as well.
     */
    public DtoQuery(String pBean, int pPage, int pRecperpage, Map<String, String> pFilters) {
        this(pBean, pPage, pRecperpage);
        filters = pFilters;
    }

    public String getBean() {
        return bean;
    }

    public Map<String, String> getFilters() {
        return filters;
    }

    public void addFilter(String pField, String pValue) {
        filters.put(pField, pValue);
    }

    public List<SubQuery> getSubQueries() {
        return subQueries;
    }

    public void addSubQuery(SubQuery pSubQuery) {
        subQueries.add(pSubQuery);
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String pOrderby) {
        orderby = pOrderby;
    }

    public int getPage() {
        return page;
    }

    public int getRecperpage() {
        return recperpage;
    }
}
