package com.fp.dto.rules;

import com.fp.dto.save.SaveRequest;

import java.io.Serializable;

/**
 * A rule run on a save request, with its reverse.
 */
public abstract class TransactionRule implements Serializable {

    private static final long serialVersionUID = 1L;

    public abstract SaveRequest normalProcess(SaveRequest pSaveRequest) throws Exception;

    public abstract SaveRequest reverseProcess(SaveRequest pSaveRequest) throws Exception;
}
