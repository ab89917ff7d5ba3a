/*
 * Fetches a person's detail row by person code. The finder matches that code against the key field
 * on a new controller and returns the first row it gets.
 */
package com.fp.frontend.controller.pcustomer;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.pcustomer.gene.TcustPersonDetail;

/**
 * Persons (TcustPersonDetail).
 */
public class PersonDetailController extends AbstractController<TcustPersonDetail> {

    private static final long serialVersionUID = 1L;

    public PersonDetailController() {
        super(TcustPersonDetail.class);
    }

    public static TcustPersonDetail find(String pPersoncode) {
        return new PersonDetailController().findFirst("pk", pPersoncode);
    }
}
