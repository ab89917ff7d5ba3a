/*
 * Reads catalog entries keyed by catalog and catalog code. find filters on pk.catalogcode alone
 * and returns a list, while findCatalogo matches both key parts and returns one entry.
 */
package com.fp.frontend.controller.pgeneral.gene;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.pgeneral.gene.TgeneCatalogDetail;

import java.util.List;

/**
 * Catalog entries (TgeneCatalogDetail).
 */
public class CatalogDetailController extends AbstractController<TgeneCatalogDetail> {

    private static final long serialVersionUID = 1L;

    public CatalogDetailController() {
        super(TgeneCatalogDetail.class);
    }

    /**
     * The entries of a catalog code.
     */
    public static List<TgeneCatalogDetail> find(String pCatalogcode) {
        return new CatalogDetailController().findRows("pk.catalogcode", pCatalogcode);
    }

    /**
     * The catalog value and the catalog code must both match; findFirst returns the first such
     * row.
     */
    public static TgeneCatalogDetail findCatalogo(String pCatalog, String pCatalogcode) {
        return new CatalogDetailController().findFirst("pk.catalog", pCatalog, "pk.catalogcode", pCatalogcode);
    }
}
