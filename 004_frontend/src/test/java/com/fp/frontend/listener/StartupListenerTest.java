/*
 * Checks that StartupListener starts a service registered in tgeneservices with flag 'Y'. The test
 * commits a row naming the nested Reloj class, runs contextInitialized with a null event, and
 * reads the running flag of Reloj's single instance.
 */
package com.fp.frontend.listener;

import static org.junit.Assert.assertTrue;

import com.fp.dto.rules.Service;
import com.fp.persistence.commondb.PersistenceHelper;

import org.junit.Test;

public class StartupListenerTest {

    /**
     * Public and static so the class can be loaded by the name written into the table. getName
     * gives the binary name with '$', the form class loading accepts.
     */
    public static class Reloj implements Service {
        private static final Reloj instance = new Reloj();
        private boolean running;

        public static Reloj getInstance() {
            return instance;
        }

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }

        public boolean isrunning() {
            return running;
        }
    }

    @Test
    public void startsTheAutomaticServices() {
        PersistenceHelper.beginTransaction();
        // ON CONFLICT DO NOTHING keeps reruns from failing on the existing row.
        PersistenceHelper.getEntityManager().createNativeQuery("INSERT INTO tgeneservices VALUES ('RELOJ', '" + Reloj.class.getName()
                + "', 'Y') ON CONFLICT DO NOTHING").executeUpdate();
        PersistenceHelper.commitTransaction();
        new StartupListener().contextInitialized(null);
        // The check reads the static instance, so it passes only if start reached that same
        // object.
        assertTrue(Reloj.getInstance().isrunning());
    }
}
