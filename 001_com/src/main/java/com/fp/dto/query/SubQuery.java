package com.fp.dto.query;

import java.io.Serializable;

/**
 * A column read from another bean for each row: the field of the bean where the condition holds,
 * given back under the alias.
 */
public class SubQuery implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String bean;
    private final String field;
    private final String alias;
    private final String condition;

    public SubQuery(String pBean, String pField, String pAlias, String pCondition) {
        bean = pBean;
        field = pField;
        alias = pAlias;
        condition = pCondition;
    }

    public String getBean() {
        return bean;
    }

    public String getField() {
        return field;
    }

    public String getAlias() {
        return alias;
    }

    public String getCondition() {
        return condition;
    }
}
