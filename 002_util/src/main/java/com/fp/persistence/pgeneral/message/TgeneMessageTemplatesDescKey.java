/*
 * Composite identifier for message template rows: a numeric message code and a language code.
 * Equality and hashing use both fields, so one message can have one template per language.
 */
package com.fp.persistence.pgeneral.message;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneMessageTemplatesDesc.
 */
@Embeddable
public class TgeneMessageTemplatesDescKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer messagecode;
    private String languagecode;

    /**
     * No-argument constructor that JPA needs to create the embeddable before setting its fields.
     */
    public TgeneMessageTemplatesDescKey() {
    }

    /**
     * The argument order is message code, then language code; LookupsTest builds (5, "ES") to
     * match a transaction whose message code is 5.
     */
    public TgeneMessageTemplatesDescKey(Integer pMessagecode, String pLanguagecode) {
        this.messagecode = pMessagecode;
        this.languagecode = pLanguagecode;
    }

    public Integer getMessagecode() {
        return messagecode;
    }

    public void setMessagecode(Integer pMessagecode) {
        this.messagecode = pMessagecode;
    }

    public String getLanguagecode() {
        return languagecode;
    }

    public void setLanguagecode(String pLanguagecode) {
        this.languagecode = pLanguagecode;
    }

    @Override
    public boolean equals(Object pObject) {
        // instanceof is false for null, so a null argument gives false.
        if (!(pObject instanceof TgeneMessageTemplatesDescKey)) {
            return false;
        }
        TgeneMessageTemplatesDescKey other = (TgeneMessageTemplatesDescKey) pObject;
        // The Integer message codes are compared by value through Objects.equals, so separately
        // boxed equal numbers such as 5 and 5 still match.
        return Objects.equals(messagecode, other.messagecode) && Objects.equals(languagecode, other.languagecode);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping equal keys in the same hash bucket.
        return Objects.hash(messagecode, languagecode);
    }
}
