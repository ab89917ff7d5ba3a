/*
 * Tests two utilities: SaveBeanInOtherSession writing a bean from its own thread, checked by
 * reading it back from the database, and ServiceManager starting automatic services from the
 * services table, then stopping and restarting one by name.
 */
package com.fp.base.persistence.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fp.base.persistence.util.helper.SaveBeanInOtherSession;
import com.fp.base.persistence.util.job.ServiceManager;
import com.fp.dto.rules.Service;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.pgeneral.gene.TgeneParameters;
import com.fp.persistence.pgeneral.gene.TgeneParametersKey;
import com.fp.persistence.pgeneral.gene.TgeneServices;

import org.junit.Test;

public class SaveAndServicesTest extends DbTest {

    /**
     * Service used for the test, with a single static instance whose running flag the assertions
     * read directly.
     */
    public static class Clock implements Service {
        /**
         * Static, so its state lasts across tests in the same JVM; the services test resets it
         * before starting.
         */
        private static final Clock instance = new Clock();
        private boolean running;

        static Clock getInstance() {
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
    public void savesInItsOwnThreadAndTransaction() throws Exception {
        TgeneParameters p = new TgeneParameters();
        p.setPk(new TgeneParametersKey("OTHERSESSION", 1));
        // nanoTime makes the text differ on every run, so the assertion cannot pass on a row left
        // by an earlier run.
        p.setTextvalue("saved " + System.nanoTime());
        SaveBeanInOtherSession t = new SaveBeanInOtherSession(1, p);
        t.start();
        // join waits for the saving thread to finish before the row is read.
        t.join();
        // Clearing the context makes find read the row from the database instead of returning a
        // cached instance.
        PersistenceHelper.getEntityManager().clear();
        assertEquals(p.getTextvalue(), TgeneParameters.find(PersistenceHelper.getEntityManager(), p.getPk()).getTextvalue());
    }

    @Test
    public void startsAutomaticServicesAndDrivesThemByName() throws Exception {
        TgeneServices clock = new TgeneServices();
        clock.setPk("CLOCK");
        clock.setClassname(Clock.class.getName());
        clock.setAutomatic("Y");
        TgeneServices broken = new TgeneServices();
        broken.setPk("BROKEN");
        broken.setClassname("no.such.Service");
        broken.setAutomatic("Y");
        // The service with a class that does not exist is saved as automatic too, so
        // autoamaticInit must still start CLOCK despite it.
        save(broken, clock);
        // Resets the shared singleton so the assertion after autoamaticInit shows that start ran
        // in this test.
        Clock.instance.stop();
        ServiceManager sm = new ServiceManager();
        sm.autoamaticInit();
        assertTrue(sm.isRunning("CLOCK"));
        sm.stopService("CLOCK");
        // The check reads Clock.instance, so stopService must have reached the same instance the
        // test holds.
        assertFalse(Clock.instance.isrunning());
        sm.startService("CLOCK");
        assertTrue(sm.isRunning("CLOCK"));
    }
}
