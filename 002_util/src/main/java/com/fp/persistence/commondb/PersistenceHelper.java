/*
 * Keeps one entity manager per thread. getEntityManager opens one on first use or after the
 * current one is closed, and the query, transaction and merge helpers all go through it, so on a
 * thread they share one persistence context and transaction. closeSession detaches it from the
 * thread, rolls back any open transaction and closes it.
 */
package com.fp.persistence.commondb;

import com.fp.dto.hb.HibernateBean;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * The entity manager of the calling thread and its transaction.
 */
public class PersistenceHelper {

    private static final ThreadLocal<EntityManager> entityManager = new ThreadLocal<EntityManager>();

    /**
     * The thread's entity manager; one is opened when the thread has none.
     */
    public static EntityManager getEntityManager() {
        EntityManager em = entityManager.get();
        // A closed manager is replaced as well, so a call after close gets a new persistence
        // context.
        if (em == null || !em.isOpen()) {
            em = PersistenceManager.getInstance().createEntityManagerLocal();
            entityManager.set(em);
        }
        return em;
    }

    public static void setEntityManager(EntityManager pEntityManager) {
        // The previous manager is replaced without being closed.
        entityManager.set(pEntityManager);
    }

    public static Query createQuery(String pHql) {
        return getEntityManager().createQuery(pHql);
    }

    public static void beginTransaction() {
        getEntityManager().getTransaction().begin();
    }

    public static void commitTransaction() {
        // JPA throws IllegalStateException when no transaction was begun.
        getEntityManager().getTransaction().commit();
    }

    public static void rollbackTransaction() {
        // The rollback runs only on an active transaction, so a call after a commit does nothing.
        if (getEntityManager().getTransaction().isActive()) {
            getEntityManager().getTransaction().rollback();
        }
    }

    public static Object saveOrUpdate(HibernateBean pBean) {
        // merge returns the managed copy while the argument stays detached, so callers must use
        // the returned object.
        return getEntityManager().merge(pBean);
    }

    /**
     * Closes the thread's entity manager, rolling back what was left uncommitted.
     */
    public static void closeSession() {
        EntityManager em = entityManager.get();
        // The manager is detached from the thread first, so even if rollback or close fails, the
        // next getEntityManager opens a new one.
        entityManager.remove();
        if (em != null && em.isOpen()) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }
}
