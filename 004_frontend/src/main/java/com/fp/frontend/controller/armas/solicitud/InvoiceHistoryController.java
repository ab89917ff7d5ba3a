/*
 * Binds the generic controller to TarmInvoiceHistory and adds nothing of its own, so all listing
 * and saving of history rows comes from AbstractController.
 */
package com.fp.frontend.controller.armas.solicitud;

import com.fp.frontend.controller.AbstractController;
import com.fp.persistence.parmas.soli.TarmInvoiceHistory;

/**
 * History of the invoice files made (TarmInvoiceHistory).
 */
public class InvoiceHistoryController extends AbstractController<TarmInvoiceHistory> {

    private static final long serialVersionUID = 1L;

    public InvoiceHistoryController() {
        super(TarmInvoiceHistory.class);
    }
}
