package com.fp.dto.query;

import com.fp.dto.Request;
import com.fp.dto.Response;

/**
 * A request to query its tables; the results go into its response.
 */
public class QueryRequest extends Request {

    private static final long serialVersionUID = 1L;
    private Response response = new Response();

    public QueryRequest() {
    }

    public QueryRequest(Request pRequest) {
        super(pRequest);
    }

    public Response getResponse() {
        return response;
    }
}
