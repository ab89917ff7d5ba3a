/*
 * Finds the procedure row of a request. The key field of TarmSolicitudTramite is matched against
 * the request code, so findByCSolicitud passes that code as the key value and returns the first
 * row found through a fresh controller.
 */
package com.fp.frontend.controller.armas.solicitud;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.parmas.soli.TarmSolicitudTramite;

/**
 * The procedure and amounts of a request (TarmSolicitudTramite).
 */
public class SolicitudTramiteController extends AbstractController<TarmSolicitudTramite> {

    private static final long serialVersionUID = 1L;

    public SolicitudTramiteController() {
        super(TarmSolicitudTramite.class);
    }

    public static TarmSolicitudTramite findByCSolicitud(String pCsolicitud) {
        return new SolicitudTramiteController().findFirst("pk", pCsolicitud);
    }
}
