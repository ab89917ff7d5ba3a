package com.fp.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of every bean that travels between the screens and the engine. modifiedData carries the
 * extra columns of a row (subquery values, descriptions, file bytes).
 */
public abstract class AbstractDataTransport implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public Map<String, Object> modifiedData = new HashMap<String, Object>();

    public void addAddtionalInfo(String pKey, Object pValue) {
        modifiedData.put(pKey, pValue);
    }

    public Map<String, Object> getModifiedData() {
        return modifiedData;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        AbstractDataTransport copy = (AbstractDataTransport) super.clone();
        copy.modifiedData = new HashMap<String, Object>(modifiedData);
        return copy;
    }
}
