package com.fp.dto.save;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One table of a save: the bean and its new or modified records.
 */
public class DtoSave implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String bean;
    private final List<Object> modifiedRecords = new ArrayList<Object>();

    public DtoSave(String pBean) {
        bean = pBean;
    }

    public String getBean() {
        return bean;
    }

    public List<Object> getModifiedRecords() {
        return modifiedRecords;
    }

    public boolean pendingProcess() {
        return !modifiedRecords.isEmpty();
    }
}
