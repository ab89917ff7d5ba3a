package com.fp.frontend.controller;

import com.fp.common.helper.Constant;
import com.fp.dto.AbstractDataTransport;
import com.fp.dto.Request;
import com.fp.dto.Response;
import com.fp.dto.query.DtoQuery;
import com.fp.dto.save.DtoSave;
import com.fp.frontend.helper.CallerHelper;
import com.fp.frontend.helper.MessageHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.persistence.Embeddable;

/**
 * Base of the screens' controllers: the rows of one bean listed page by page with their filters, the
 * current record, and the records queued for saving, all run through the engine by the caller helper.
 */
public abstract class AbstractController<T extends AbstractDataTransport> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Class<T> beanClass;
    private final Map<String, String> filters = new LinkedHashMap<>();
    private final List<T> lmodified = new ArrayList<>();
    protected int recperpage = 10;
    protected int page;
    protected List<T> lrecord = new ArrayList<>();
    protected T record;
    protected String beanalias;
    protected CallerHelper callerhelper = new CallerHelper();

    public AbstractController(Class<T> pBeanClass) {
        beanClass = pBeanClass;
        beanalias = pBeanClass.getSimpleName().toUpperCase();
    }

    /**
     * Starts a new query: first page, no filters.
     */
    public void startQuery() {
        page = 0;
        filters.clear();
    }

    public void addFilter(String pField, String pValue) {
        filters.put(pField, pValue);
    }

    /**
     * Only the current rows: those whose pk.dateto is the default expiry date.
     */
    public void addFilterDateto() throws Exception {
        addFilter("pk.dateto", Constant.getDefaultExpiryTimestamp().toString());
    }

    /**
     * The query of the bean over this controller's filters, those added later included; paged, it
     * reads the current page only.
     */
    public DtoQuery getDtoQuery(boolean pPaged) {
        return new DtoQuery(beanClass.getName(), page, pPaged ? recperpage : 0, filters);
    }

    /**
     * The records queued by update, to be saved.
     */
    public DtoSave getDtoSave() {
        DtoSave dto = new DtoSave(beanClass.getName());
        dto.getModifiedRecords().addAll(lmodified);
        return dto;
    }

    protected void querydatabase() {
        try {
            HashMap<String, DtoQuery> mtables = new HashMap<>();
            mtables.put(beanalias, getDtoQuery(true));
            Request request = callerhelper.getRequest();
            request.setQueryTables(mtables);
            Response resp = callerhelper.executeQuery(request);
            if (resp.getResponseCode().compareTo(Constant.RS_SUCCESS) != 0) {
                lrecord = new ArrayList<>();
                MessageHelper.setMessageError(resp);
            } else {
                postQuery((List<T>) resp.get(beanalias));
            }
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
        }
    }

    public void postQuery(List<T> pRecords) {
        lrecord = pRecords;
    }

    /**
     * Runs the query from its first page.
     */
    public void query() {
        page = 0;
        querydatabase();
    }

    /**
     * The rows of this controller's bean that the filters, given as field and value pairs, select.
     */
    protected List<T> findRows(String... pFilters) {
        recperpage = 0;
        for (int i = 0; i < pFilters.length; i += 2) {
            addFilter(pFilters[i], pFilters[i + 1]);
        }
        querydatabase();
        return lrecord;
    }

    protected T findFirst(String... pFilters) {
        List<T> l = findRows(pFilters);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    /**
     * A new record becomes the current one, with an empty key when the bean's key is a class.
     */
    public void create() {
        try {
            record = beanClass.getDeclaredConstructor().newInstance();
            Class<?> key = beanClass.getMethod("getPk").getReturnType();
            if (key.isAnnotationPresent(Embeddable.class)) {
                beanClass.getMethod("setPk", key).invoke(record, key.getDeclaredConstructor().newInstance());
            }
        } catch (Exception e) {
            MessageHelper.setMessageError(e);
        }
    }

    /**
     * Queues the current record for saving; a new one joins the listed rows.
     */
    public void update() {
        if (!lmodified.contains(record)) {
            lmodified.add(record);
        }
        if (!lrecord.contains(record)) {
            lrecord.add(record);
        }
    }

    public void update(T pBean) {
        record = pBean;
        update();
    }

    public void save() {
        try {
            DtoSave dtosave = getDtoSave();
            if (!dtosave.pendingProcess()) {
                return;
            }
            Request request = callerhelper.getRequest();
            HashMap<String, DtoSave> msave = new HashMap<>();
            msave.put(beanalias, dtosave);
            request.setSaveTables(msave);
            Response resp = callerhelper.executeSave(request);
            if (resp.getResponseCode().compareTo(Constant.RS_SUCCESS) == 0) {
                postCommit(resp);
                MessageHelper.setMessageInfo(resp);
            } else {
                MessageHelper.setMessageError(resp);
            }
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
        }
    }

    public void postCommit(Response pResponse) throws Exception {
        postCommitGeneric(pResponse, beanalias);
    }

    /**
     * After the save of the table under the alias: nothing of it is pending any more.
     */
    public void postCommitGeneric(Response pResponse, String pAlias) throws Exception {
        lmodified.clear();
    }

    public LoginController getLoginController() {
        return LoginController.getInstance();
    }

    /**
     * Sends the bytes as the response, a file to download.
     */
    public void downloadFile(byte[] pContent, String pContentType, String pFilename) {
        try {
            FacesContext context = FacesContext.getCurrentInstance();
            ExternalContext external = context.getExternalContext();
            external.setResponseContentType(pContentType);
            external.setResponseHeader("Content-Disposition", "attachment; filename=\"" + pFilename + "\"");
            external.getResponseOutputStream().write(pContent);
            context.responseComplete();
        } catch (Exception e) {
            MessageHelper.setMessageError(e);
        }
    }

    public List<T> getLrecord() {
        return lrecord;
    }

    public T getRecord() {
        return record;
    }

    public void setRecord(T pRecord) {
        record = pRecord;
    }
}
