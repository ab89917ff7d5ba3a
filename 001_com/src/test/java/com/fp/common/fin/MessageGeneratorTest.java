/*
 * Checks that generated ids start with "REQ-" and end with seconds, six fraction digits and a
 * five-digit suffix.
 */
package com.fp.common.fin;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageGeneratorTest {

    @Test
    public void generatesPrefixedIds() throws Exception {
        String id = MessageGenerator.getInstance().generateId("REQ");
        assertTrue(id, id.matches("REQ-\\d{4}.+\\d{2}-\\d{2}:\\d{2}:\\d{2}\\.\\d{6}-\\d{5}"));
    }
}
