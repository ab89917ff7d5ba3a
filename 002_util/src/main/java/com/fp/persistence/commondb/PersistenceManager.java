package com.fp.persistence.commondb;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Owns the factory of the persistence unit "fp" (META-INF/persistence.xml). The connection goes to
 * the database on this machine unless the system properties db.url, db.user and db.password say
 * otherwise.
 */
public class PersistenceManager {

    private static PersistenceManager instance;
    private final EntityManagerFactory factory;

    private PersistenceManager() {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("javax.persistence.jdbc.url", System.getProperty("db.url", "jdbc:postgresql://localhost:5432/fp"));
        properties.put("javax.persistence.jdbc.user", System.getProperty("db.user", "fp"));
        properties.put("javax.persistence.jdbc.password", System.getProperty("db.password", "fp"));
        factory = Persistence.createEntityManagerFactory("fp", properties);
    }

    public static synchronized PersistenceManager getInstance() {
        if (instance == null) {
            instance = new PersistenceManager();
        }
        return instance;
    }

    public EntityManager createEntityManagerLocal() {
        return factory.createEntityManager();
    }
}
