package com.fp.dto.save;

import com.fp.dto.Request;
import com.fp.dto.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to save its tables.
 */
public class SaveRequest extends Request {

    private static final long serialVersionUID = 1L;
    private Response response = new Response();

    public SaveRequest() {
    }

    public SaveRequest(Request pRequest) {
        super(pRequest);
    }

    public Response getResponse() {
        return response;
    }

    /**
     * The new or modified records of the table saved under the alias; none when it is absent.
     */
    public List<Object> getSaveBeanModifiedRecords(String pAlias) {
        DtoSave dto = getSaveTables().get(pAlias);
        return dto == null ? new ArrayList<Object>() : dto.getModifiedRecords();
    }
}
