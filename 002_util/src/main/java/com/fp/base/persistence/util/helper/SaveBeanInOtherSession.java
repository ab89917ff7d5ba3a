/*
 * Saves one HibernateBean on a separate thread with its own session data, EntityManager and
 * transaction, so the save commits or fails apart from the caller's transaction. The caller builds
 * it with the company and bean and then starts the thread; run sets up the thread's persistence
 * context before saving.
 */
package com.fp.base.persistence.util.helper;

import com.fp.common.exception.ExceptionHandler;
import com.fp.common.logger.APPLogger;
import com.fp.dto.hb.HibernateBean;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.commondb.PersistenceManager;
import com.fp.persistence.commondb.data.SessionData;
import com.fp.persistence.commondb.data.ThreadFacade;

/**
 * Guarda un bean en un hilo aparte, con su propia sesion y transaccion.
 */
public class SaveBeanInOtherSession extends Thread {

	private Integer company;
	private HibernateBean bean;

	public SaveBeanInOtherSession(Integer pCompany, HibernateBean pHibernateBean) throws Exception {
		this.company = pCompany;
		this.bean = pHibernateBean;
	}

	@Override
	public void run() {
		try {
			// The thread's session data (holding the company) and a new local EntityManager must
			// be set before the transaction begins. PersistenceHelper works on this thread's
			// context, which does not share the caller's.
			SessionData s = new SessionData();
			s.setCompany(this.company);
			ThreadFacade.setSaveRequest(s);
			PersistenceHelper.setEntityManager(PersistenceManager.getInstance().createEntityManagerLocal());
			PersistenceHelper.beginTransaction();

			PersistenceHelper.saveOrUpdate(this.bean);

			PersistenceHelper.commitTransaction();

		} catch (Exception e) {
			// A failed save is only logged; nothing is reported back to the thread that started
			// it.
			APPLogger.getLogger().error(e);
		} finally {
			try {
				// Closing in finally releases this thread's session whether the commit succeeded
				// or not; a failure while closing is logged as well.
				PersistenceHelper.closeSession();
			} catch (Exception e1) {
				ExceptionHandler eh= new ExceptionHandler(e1, "es");
				APPLogger.getLogger().error(eh.getStackTrace());
			}
		}
	}
}
