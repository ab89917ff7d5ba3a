/*
 * Looks up a request by its code. findSolicitudxcodsolicitud creates a new controller for each
 * call and returns the first TarmSolicitud whose key field equals the given code.
 */
package com.fp.frontend.controller.armas.solicitud;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.parmas.soli.TarmSolicitud;

/**
 * Requests (TarmSolicitud).
 */
public class SolicitudController extends AbstractController<TarmSolicitud> {

    private static final long serialVersionUID = 1L;

    public SolicitudController() {
        super(TarmSolicitud.class);
    }

    public static TarmSolicitud findSolicitudxcodsolicitud(String pCsolicitud) {
        return new SolicitudController().findFirst("pk", pCsolicitud);
    }
}
