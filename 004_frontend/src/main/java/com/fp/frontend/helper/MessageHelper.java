/*
 * Turns errors and responses into page-wide JSF messages. Each public method picks a severity and
 * text, and add posts it to the current FacesContext, which must exist on the calling thread.
 */
package com.fp.frontend.helper;

import com.fp.common.exception.ExceptionHandler;
import com.fp.dto.Response;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

/**
 * The messages that the screens show.
 */
public class MessageHelper {

    /**
     * ExceptionHandler turns the throwable into its user message, always in language "ES"; the
     * Response variants take text that was already formed.
     */
    public static void setMessageError(Throwable pException) {
        add(FacesMessage.SEVERITY_ERROR, new ExceptionHandler(pException, "ES").getUserMessage());
    }

    public static void setMessageError(Response pResponse) {
        add(FacesMessage.SEVERITY_ERROR, pResponse.getResponseUserMessage());
    }

    public static void setMessageInfo(Response pResponse) {
        add(FacesMessage.SEVERITY_INFO, pResponse.getResponseUserMessage());
    }

    /**
     * A null client id makes the message global, not tied to a component. The text is the summary
     * and the detail stays null.
     */
    private static void add(FacesMessage.Severity pSeverity, String pText) {
        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(pSeverity, pText, null));
    }
}
