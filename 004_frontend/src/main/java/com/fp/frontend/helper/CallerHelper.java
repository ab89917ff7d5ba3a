package com.fp.frontend.helper;

import com.fp.bpm.query.QueryJsf;
import com.fp.bpm.save.SaveJsf;
import com.fp.common.exception.ExceptionHandler;
import com.fp.dto.Request;
import com.fp.dto.Response;
import com.fp.dto.query.QueryRequest;
import com.fp.dto.save.SaveRequest;
import com.fp.frontend.controller.LoginController;
import com.fp.persistence.commondb.PersistenceHelper;

import java.io.Serializable;

/**
 * Calls the engine of 003_rules in this process, on an entity manager of the call's own. A failure
 * comes back as a Response with the code and user message of ExceptionHandler.
 */
public class CallerHelper implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A request of the session's company, user and language.
     */
    public Request getRequest() {
        return LoginController.getInstance().getRequest();
    }

    public Response executeQuery(Request pRequest) {
        try {
            QueryRequest request = new QueryRequest(pRequest);
            new QueryJsf().execute(request);
            return request.getResponse();
        } catch (Throwable e) {
            return error(e, pRequest.getLanguage());
        } finally {
            PersistenceHelper.closeSession();
        }
    }

    /**
     * Saves the tables of the request in one transaction.
     */
    public Response executeSave(Request pRequest) {
        try {
            SaveRequest request = new SaveRequest(pRequest);
            new SaveJsf().execute(request);
            request.getResponse().setResponseUserMessage("TRANSACCION REALIZADA CORRECTAMENTE");
            return request.getResponse();
        } catch (Throwable e) {
            return error(e, pRequest.getLanguage());
        } finally {
            PersistenceHelper.closeSession();
        }
    }

    private Response error(Throwable pException, String pLanguage) {
        ExceptionHandler handler = new ExceptionHandler(pException, pLanguage);
        Response response = new Response();
        response.setResponseCode(handler.getCode());
        response.setResponseUserMessage(handler.getUserMessage());
        return response;
    }
}
