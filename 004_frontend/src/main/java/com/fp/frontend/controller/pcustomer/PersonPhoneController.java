/*
 * Looks up a person's phones by person code and phone type catalog value. Both filters are plain
 * columns rather than key fields, and each finder uses a new controller.
 */
package com.fp.frontend.controller.pcustomer;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.pcustomer.gene.TcustPersonPhone;

import java.util.List;

/**
 * Phones of a person (TcustPersonPhone) by phone type.
 */
public class PersonPhoneController extends AbstractController<TcustPersonPhone> {

    private static final long serialVersionUID = 1L;

    public PersonPhoneController() {
        super(TcustPersonPhone.class);
    }

    public static List<TcustPersonPhone> findAll(String pPersoncode, String pPhonetype) {
        return new PersonPhoneController().findRows("personcode", pPersoncode, "phonetypecatalog", pPhonetype);
    }

    /**
     * Uses the same two filters as findAll but keeps only the first row, so with several phones of
     * one type the result depends on findFirst's ordering.
     */
    public static TcustPersonPhone find(String pPersoncode, String pPhonetype) {
        return new PersonPhoneController().findFirst("personcode", pPersoncode, "phonetypecatalog", pPhonetype);
    }
}
