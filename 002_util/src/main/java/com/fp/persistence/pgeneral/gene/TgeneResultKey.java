/*
 * Composite key of two Strings, result code and language code, that JPA embeds as the result
 * entity's id. One result code can have a separate text per language. equals and hashCode use both
 * fields.
 */
package com.fp.persistence.pgeneral.gene;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneResult.
 */
@Embeddable
public class TgeneResultKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String resultcode;
    private String languagecode;

    public TgeneResultKey() {
    }

    /**
     * Both arguments are Strings in result-then-language order; swapping them compiles but finds
     * no row.
     */
    public TgeneResultKey(String pResultcode, String pLanguagecode) {
        this.resultcode = pResultcode;
        this.languagecode = pLanguagecode;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String pResultcode) {
        this.resultcode = pResultcode;
    }

    public String getLanguagecode() {
        return languagecode;
    }

    public void setLanguagecode(String pLanguagecode) {
        this.languagecode = pLanguagecode;
    }

    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneResultKey)) {
            return false;
        }
        TgeneResultKey other = (TgeneResultKey) pObject;
        // Both fields must match exactly, case-sensitive, with null matching only null.
        return Objects.equals(resultcode, other.resultcode) && Objects.equals(languagecode, other.languagecode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resultcode, languagecode);
    }
}
