/*
 * Finds a procedure by its code. findSimple matches the key field of TarmTramite against the code,
 * on a controller made just for that call, and returns the first match.
 */
package com.fp.frontend.controller.armas.solicitud;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.parmas.param.TarmTramite;

/**
 * Procedures (TarmTramite).
 */
public class TarmTramiteController extends AbstractController<TarmTramite> {

    private static final long serialVersionUID = 1L;

    public TarmTramiteController() {
        super(TarmTramite.class);
    }

    public static TarmTramite findSimple(String pCtramite) {
        return new TarmTramiteController().findFirst("pk", pCtramite);
    }
}
