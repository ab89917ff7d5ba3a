/*
 * Lists provinces through the country and province parts of their key. find returns all provinces
 * of a country, and findPorCodigo adds the province code but still returns a list.
 */
package com.fp.frontend.controller.pgeneral.gene;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.pgeneral.gene.TgeneProvince;

import java.util.List;

/**
 * Provinces of a country (TgeneProvince).
 */
public class ProvinceController extends AbstractController<TgeneProvince> {

    private static final long serialVersionUID = 1L;

    public ProvinceController() {
        super(TgeneProvince.class);
    }

    public static List<TgeneProvince> find(String pCountry) {
        return new ProvinceController().findRows("pk.countrycode", pCountry);
    }

    public static List<TgeneProvince> findPorCodigo(String pCountry, String pProvince) {
        return new ProvinceController().findRows("pk.countrycode", pCountry, "pk.provincecode", pProvince);
    }
}
