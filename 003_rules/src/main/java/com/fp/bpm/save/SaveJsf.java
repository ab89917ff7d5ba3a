package com.fp.bpm.save;

import com.fp.dto.hb.HibernateBean;
import com.fp.dto.save.DtoSave;
import com.fp.dto.save.SaveRequest;
import com.fp.persistence.commondb.PersistenceHelper;

import java.util.Map;

/**
 * Merges every record of each table of a save request in one transaction of the thread's entity
 * manager; any failure rolls the whole save back.
 */
public class SaveJsf {

    public SaveRequest execute(SaveRequest pSaveRequest) throws Exception {
        PersistenceHelper.beginTransaction();
        try {
            for (Map.Entry<String, DtoSave> table : pSaveRequest.getSaveTables().entrySet()) {
                for (Object record : table.getValue().getModifiedRecords()) {
                    PersistenceHelper.saveOrUpdate((HibernateBean) record);
                }
            }
            PersistenceHelper.commitTransaction();
        } catch (Exception e) {
            PersistenceHelper.rollbackTransaction();
            throw e;
        }
        return pSaveRequest;
    }
}
