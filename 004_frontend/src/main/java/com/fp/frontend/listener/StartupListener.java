/*
 * Runs ServiceManager.autoamaticInit once when the web application starts, registered through
 * @WebListener. Any Exception is logged and swallowed so deployment continues, and the
 * PersistenceHelper session is closed afterwards whether or not the start succeeded.
 */
package com.fp.frontend.listener;

import com.fp.base.persistence.util.job.ServiceManager;
import com.fp.common.logger.APPLogger;
import com.fp.persistence.commondb.PersistenceHelper;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

/**
 * Starts with the application the services marked automatic in TgeneServices.
 */
@WebListener
public class StartupListener implements ServletContextListener {

    @Override
    public void contextInitialized(ServletContextEvent pEvent) {
        // Catches Exception only, so an Error still propagates out of startup.
        try {
            new ServiceManager().autoamaticInit();
        } catch (Exception e) {
            APPLogger.getLogger().error(e);
        } finally {
            PersistenceHelper.closeSession();
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent pEvent) {
    }
}
