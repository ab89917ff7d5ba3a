package com.fp.dto;

import com.fp.common.helper.Constant;

import java.util.HashMap;

/**
 * The engine's answer: a code ("0" is success), the user message, and each result under its
 * alias.
 */
public class Response extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    private String responseCode = Constant.RS_SUCCESS;
    private String responseUserMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String pResponseCode) {
        responseCode = pResponseCode;
    }

    public String getResponseUserMessage() {
        return responseUserMessage;
    }

    public void setResponseUserMessage(String pResponseUserMessage) {
        responseUserMessage = pResponseUserMessage;
    }
}
