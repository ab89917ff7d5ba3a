/*
 * Single shared view of the exceptions properties, which ExceptionHandler reads to map an
 * exception class name to its ExceptionManager. Creation is synchronized on the class; if loading
 * throws, the instance stays null and the next call tries again.
 */
package com.fp.common.exception;

import com.fp.common.properties.PropertiesHandler;

import java.io.IOException;

/**
 * Properties para manejo de Exceptions.
 */
public class ExceptionsProperties extends PropertiesHandler {

    private static ExceptionsProperties instance = null;

    private ExceptionsProperties() throws IOException, Exception {
        super("exceptions");
    }

    public static ExceptionsProperties getInstance() throws IOException,
                                                            Exception {
        synchronized (ExceptionsProperties.class) {
            if (instance == null) {
                instance = new ExceptionsProperties();
            }
        }
        return instance;
    }
}
