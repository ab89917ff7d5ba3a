/*
 * Composite key of three Strings (label, language code, channel code) that JPA embeds as the label
 * entity's id. One label can therefore have a separate text per language and per channel. equals
 * and hashCode use all three fields so the key matches in maps and identity lookups.
 */
package com.fp.persistence.pgeneral.gene;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneLabel.
 */
@Embeddable
public class TgeneLabelKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String label;
    private String languagecode;
    private String channelcode;

    public TgeneLabelKey() {
    }

    /**
     * Order is label, language, channel; since all three are Strings, a swap compiles and finds no
     * row or the wrong one.
     */
    public TgeneLabelKey(String pLabel, String pLanguagecode, String pChannelcode) {
        this.label = pLabel;
        this.languagecode = pLanguagecode;
        this.channelcode = pChannelcode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String pLabel) {
        this.label = pLabel;
    }

    public String getLanguagecode() {
        return languagecode;
    }

    public void setLanguagecode(String pLanguagecode) {
        this.languagecode = pLanguagecode;
    }

    public String getChannelcode() {
        return channelcode;
    }

    public void setChannelcode(String pChannelcode) {
        this.channelcode = pChannelcode;
    }

    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneLabelKey)) {
            return false;
        }
        TgeneLabelKey other = (TgeneLabelKey) pObject;
        // All three parts must be equal, with null matching only null, so a key lacking the
        // channel code does not match a row that has one.
        return Objects.equals(label, other.label) && Objects.equals(languagecode, other.languagecode) && Objects.equals(channelcode, other.channelcode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, languagecode, channelcode);
    }
}
