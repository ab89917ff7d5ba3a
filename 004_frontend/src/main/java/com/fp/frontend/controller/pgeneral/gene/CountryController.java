/*
 * Lists countries. find calls findRows with no field–value pairs, so no filter narrows the rows.
 */
package com.fp.frontend.controller.pgeneral.gene;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.pgeneral.gene.TgeneCountry;

import java.util.List;

/**
 * Countries (TgeneCountry).
 */
public class CountryController extends AbstractController<TgeneCountry> {

    private static final long serialVersionUID = 1L;

    public CountryController() {
        super(TgeneCountry.class);
    }

    public static List<TgeneCountry> find() {
        return new CountryController().findRows();
    }
}
