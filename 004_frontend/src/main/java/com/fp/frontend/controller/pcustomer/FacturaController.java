/*
 * View-scoped JSF bean that, once constructed, assigns a freshly constructed ParametersController
 * to its parametersController field and prints any exception from that step.
 */
package com.fp.frontend.controller.pcustomer;

import com.fp.frontend.controller.pgeneral.gene.ParametersController;
import com.fp.persistence.pgeneral.gene.TgeneParameters;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.persistence.EntityManagerFactory;

import org.openide.util.Exceptions;

@ManagedBean
@ViewScoped
public class FacturaController {

    private static final long serialVersionUID = 8843091476010012919L;

    @ManagedProperty("#{parametersController}")
    private ParametersController parametersController;
    
    private TgeneParameters sequence;
    private EntityManagerFactory emf;
    
    @PostConstruct
    public void postConstruct() {
        try {
            // This assignment replaces the instance injected through @ManagedProperty, so later
            // calls on the field reach this directly built object.
            parametersController = new ParametersController();

        } catch (Exception ex) {
            // A failure is printed and then swallowed. The assignment above did not happen, so the
            // field keeps whatever was injected.
            Exceptions.printStackTrace(ex);
        }

    }

}
