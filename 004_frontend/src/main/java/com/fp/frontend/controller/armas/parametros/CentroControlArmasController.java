/*
 * Reads control centres through the generic controller bound to TarmCentroControl. The static
 * finder builds a new controller for each call and returns the first row whose key field matches
 * the given code.
 */
package com.fp.frontend.controller.armas.parametros;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.parmas.param.TarmCentroControl;

/**
 * Control centres (TarmCentroControl): their invoice point and sequence.
 */
public class CentroControlArmasController extends AbstractController<TarmCentroControl> {

    private static final long serialVersionUID = 1L;

    public CentroControlArmasController() {
        super(TarmCentroControl.class);
    }

    public static TarmCentroControl findPorCodigo(String pCodigo) {
        return new CentroControlArmasController().findFirst("pk", pCodigo);
    }
}
