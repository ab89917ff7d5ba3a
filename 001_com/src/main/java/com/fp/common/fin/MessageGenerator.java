/*
 * Builds identifiers from a prefix, a timestamp and a five-digit random number, through one shared
 * instance that is created on first use.
 */
package com.fp.common.fin;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class MessageGenerator {
    public static MessageGenerator cache;
    private boolean monitor = false;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMMdd-HH:mm:ss.SSSSSS");

    public static MessageGenerator getInstance() throws Exception {
        synchronized (MessageGenerator.class) {
            if (cache == null) {
                cache = new MessageGenerator();
            }
        }
        return cache;
    }


    /**
     * The monitor flag and the synchronized method let one caller format at a time, so calls never
     * overlap on the shared SimpleDateFormat.
     */
    public synchronized String generateId(String pPrefix) throws Exception {
        while (monitor)
            wait();
        try {
            monitor = true;
            // For example, a random value of 0.01234 becomes 1234, which the pattern pads to
            // 01234.
            Double d = Math.floor(Math.random() * 100000D);
            DecimalFormat df = new DecimalFormat("00000");
            return pPrefix + "-" + sdf.format(System.currentTimeMillis()) + "-" + df.format(d);
        } finally {
            monitor = false;
            notifyAll();
        }
    }
}
