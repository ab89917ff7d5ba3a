package com.fp.dto.rules;

/**
 * A service that can be started and stopped; each class gives its one instance through a static
 * getInstance().
 */
public interface Service {

    void start() throws Exception;

    void stop() throws Exception;

    boolean isrunning() throws Exception;
}
