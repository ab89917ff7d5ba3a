/*
 * Lists cantons by parts of their composite key. find narrows by country and province.
 * findPorCodigo adds the canton code but still returns a list.
 */
package com.fp.frontend.controller.pgeneral.gene;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.pgeneral.gene.TgeneCanton;

import java.util.List;

/**
 * Cantons of a province (TgeneCanton).
 */
public class CantonController extends AbstractController<TgeneCanton> {

    private static final long serialVersionUID = 1L;

    public CantonController() {
        super(TgeneCanton.class);
    }

    public static List<TgeneCanton> find(String pCountry, String pProvince) {
        return new CantonController().findRows("pk.countrycode", pCountry, "pk.provincecode", pProvince);
    }

    /**
     * The filter pairs go in key order: country, province, canton.
     */
    public static List<TgeneCanton> findPorCodigo(String pCountry, String pProvince, String pCanton) {
        return new CantonController().findRows("pk.countrycode", pCountry, "pk.provincecode", pProvince, "pk.cantoncode", pCanton);
    }
}
