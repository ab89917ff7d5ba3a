/*
 * Starts, stops and checks services whose class names are stored in TgeneServices rows. Each
 * public method loads rows through the persistence entity manager. getService then reflectively
 * obtains a Service, and the call is passed on to its start, stop or isrunning. autoamaticInit
 * starts only the rows flagged automatic.
 */
package com.fp.base.persistence.util.job;

import com.fp.common.helper.Constant;
import com.fp.common.logger.APPLogger;
import com.fp.dto.rules.Service;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.pgeneral.gene.TgeneServices;

import java.lang.reflect.Method;
import java.util.List;

public class ServiceManager {

	public void autoamaticInit() throws Exception {

		List<TgeneServices> ldata = TgeneServices.find(PersistenceHelper
				.getEntityManager());

		for (TgeneServices obj : ldata) {

			try {

				// Rows whose automatic flag is not a yes value are skipped.
				if (!Constant.ifYes(obj.getAutomatic()))
					continue;

				startByService(obj);

			} catch (Exception e) {

				// A failure in one service is logged with its key, and the loop goes on with the
				// remaining rows.
				APPLogger.getLogger()
						.error(
								"***********NO PUEDE INICIAR EL SERVICIO********** :"
										+ obj.getPk()
										+ " DEFINIDO EN TgeneServices ***********");
			}

		}
	}
	
	public void startService(String pService) throws Exception{
		
		TgeneServices tgeneServices =  TgeneServices.find(PersistenceHelper
				.getEntityManager(),pService); 		
		startByService(tgeneServices);
	}
	
	public void stopService(String pService) throws Exception{
		
		TgeneServices tgeneServices =  TgeneServices.find(PersistenceHelper
				.getEntityManager(),pService); 		
		stopByService(tgeneServices);
	}
	
	private void startByService(TgeneServices pTgeneServices) throws Exception {

		Service service=getService(pTgeneServices);
		service.start();
	}
	
	private void stopByService(TgeneServices pTgeneServices) throws Exception {

		Service service=getService(pTgeneServices);
		service.stop();
	}
	
	public boolean isRunning(String pService) throws Exception {

		TgeneServices tgeneServices =  TgeneServices.find(PersistenceHelper
				.getEntityManager(),pService); 	
		
		Service service=getService(tgeneServices);
		
		return service.isrunning();
	}
	
	
	// Obtains the service singleton through the static getInstance method of the configured class.
	private Service getService(TgeneServices pTgeneServices) throws Exception {

		// getDeclaredMethod finds only a method declared on that class itself, not one it
		// inherits.
		Method m = Class.forName(pTgeneServices.getClassname()).getDeclaredMethod("getInstance");

		m.setAccessible(true);
		// A null target works only because getInstance is static.
		return (Service) m.invoke(null);
	}

}
