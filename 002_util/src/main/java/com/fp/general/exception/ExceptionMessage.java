/*
 * Looks up the text of a result code in one language by primary key, through the thread's entity
 * manager. When no row exists it throws GeneralException GENE-0001 naming the code.
 */
package com.fp.general.exception;

import com.fp.common.exception.AbstractExceptionMessage;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.pgeneral.gene.TgeneResult;
import com.fp.persistence.pgeneral.gene.TgeneResultKey;

/**
 * The text of a result code in a language, from TGENERESULT.
 */
public class ExceptionMessage extends AbstractExceptionMessage {

    @Override
    public String getMessage(String pCodError, String pLanguage) throws Exception {
        // The key is code plus language, so each language needs its own row for a code.
        TgeneResult result = TgeneResult.find(PersistenceHelper.getEntityManager(), new TgeneResultKey(pCodError, pLanguage));
        if (result == null) {
            throw new GeneralException("GENE-0001", "CODIGO DE RESULTADO {0} NO DEFINIDO EN TGENERESULT", pCodError);
        }
        return result.getDescription();
    }
}
