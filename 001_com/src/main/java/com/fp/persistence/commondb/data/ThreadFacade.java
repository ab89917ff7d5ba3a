package com.fp.persistence.commondb.data;

/**
 * Keeps the session data of the calling thread.
 */
public class ThreadFacade {

    private static final ThreadLocal<SessionData> saveRequest = new ThreadLocal<SessionData>();

    public static void setSaveRequest(SessionData pSessionData) {
        saveRequest.set(pSessionData);
    }

    public static SessionData getSaveRequest() {
        return saveRequest.get();
    }
}
