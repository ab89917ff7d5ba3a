/*
 * Reads cities under a country, province and canton, each filter being a part of the city's
 * composite key. The finders differ only in how much of that key they fix and whether they return
 * a list or one row.
 */
package com.fp.frontend.controller.pgeneral.gene;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.pgeneral.gene.TgeneCity;

import java.util.List;

/**
 * Cities of a canton (TgeneCity).
 */
public class CityController extends AbstractController<TgeneCity> {

    private static final long serialVersionUID = 1L;

    public CityController() {
        super(TgeneCity.class);
    }

    public static List<TgeneCity> find(String pCountry, String pProvince, String pCanton) {
        return new CityController().findRows("pk.countrycode", pCountry, "pk.provincecode", pProvince, "pk.cantoncode", pCanton);
    }

    /**
     * Fixes all four key parts but still returns a list; callers wanting a single city use
     * findOnlyOne.
     */
    public static List<TgeneCity> findPorCodigo(String pCountry, String pProvince, String pCanton, String pCity) {
        return new CityController().findRows("pk.countrycode", pCountry, "pk.provincecode", pProvince, "pk.cantoncode", pCanton, "pk.citycode", pCity);
    }

    /**
     * Uses the same four-part filter as findPorCodigo and keeps only the first row that findFirst
     * returns.
     */
    public static TgeneCity findOnlyOne(String pCountry, String pProvince, String pCanton, String pCity) {
        return new CityController().findFirst("pk.countrycode", pCountry, "pk.provincecode", pProvince, "pk.cantoncode", pCanton, "pk.citycode", pCity);
    }
}
