/*
 * Lists the parroquias of one canton by matching the country, province and canton codes of the
 * key. No finder returns a single parroquia, so callers pick from the returned list.
 */
package com.fp.frontend.controller.pgeneral.gene;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.pgeneral.gene.TgeneParroquia;

import java.util.List;

/**
 * Parroquias of a canton (TgeneParroquia).
 */
public class ParroquiaController extends AbstractController<TgeneParroquia> {

    private static final long serialVersionUID = 1L;

    public ParroquiaController() {
        super(TgeneParroquia.class);
    }

    public static List<TgeneParroquia> find(String pCountry, String pProvince, String pCanton) {
        return new ParroquiaController().findRows("pk.countrycode", pCountry, "pk.provincecode", pProvince, "pk.cantoncode", pCanton);
    }
}
