/*
 * Loads one .properties resource through the thread's context class loader when constructed, and
 * answers typed lookups from it afterwards; a missing resource makes the constructor throw
 * IOException.
 */
package com.fp.common.properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the file &lt;name&gt;.properties from the class path.
 */
public class PropertiesHandler {

    private final Properties properties = new Properties();

    public PropertiesHandler(String pName) throws Exception {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(pName + ".properties");
        if (in == null) {
            throw new IOException("NO EXISTE EL ARCHIVO " + pName + ".properties");
        }
        try {
            properties.load(in);
        } finally {
            // The stream is closed even when load fails.
            in.close();
        }
    }

    public String getValue(String pKey) {
        return properties.getProperty(pKey);
    }

    public String getStringValue(String pKey) {
        return getValue(pKey);
    }

    public int getIntValue(String pKey) {
        // A missing key gives null and trim then throws NullPointerException; spaces are trimmed
        // first, so " 30 " gives 30.
        return Integer.parseInt(getValue(pKey).trim());
    }

    public boolean getBooleanValue(String pKey) {
        // Only "true", in any letter case, gives true; a missing key gives false.
        return Boolean.parseBoolean(getValue(pKey));
    }
}
