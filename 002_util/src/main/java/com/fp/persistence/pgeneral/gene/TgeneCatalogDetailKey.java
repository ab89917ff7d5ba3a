/*
 * Composite key of two Strings, catalog and catalogcode, that JPA embeds as the catalog-detail id.
 * The same catalogcode can therefore appear under several catalogs. equals and hashCode use both
 * fields, so two keys built from the same pair are interchangeable in maps and lookups.
 */
package com.fp.persistence.pgeneral.gene;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of TgeneCatalogDetail.
 */
@Embeddable
public class TgeneCatalogDetailKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String catalog;
    private String catalogcode;

    public TgeneCatalogDetailKey() {
    }

    public TgeneCatalogDetailKey(String pCatalog, String pCatalogcode) {
        this.catalog = pCatalog;
        this.catalogcode = pCatalogcode;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String pCatalog) {
        this.catalog = pCatalog;
    }

    public String getCatalogcode() {
        return catalogcode;
    }

    public void setCatalogcode(String pCatalogcode) {
        this.catalogcode = pCatalogcode;
    }

    @Override
    public boolean equals(Object pObject) {
        if (!(pObject instanceof TgeneCatalogDetailKey)) {
            return false;
        }
        TgeneCatalogDetailKey other = (TgeneCatalogDetailKey) pObject;
        // Both fields must match; instanceof is false for null, so equals(null) returns false, and
        // Objects.equals lets two null codes count as equal.
        return Objects.equals(catalog, other.catalog) && Objects.equals(catalogcode, other.catalogcode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(catalog, catalogcode);
    }
}
