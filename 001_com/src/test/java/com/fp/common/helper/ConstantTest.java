/*
 * Tests the shared helpers: text formatting, yes flags, date partitions (also from two threads at
 * once), list merging and lookups, the day counts of each calculation base, and BeanManager
 * conversions.
 */
package com.fp.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class ConstantTest {

    @Test
    public void textHelpers() throws Exception {
        // Each word is capitalized with its other letters lowered, and a space follows the last
        // word too.
        assertEquals("Hello World ", Constant.capitalize("hello WORLD"));
        assertTrue(Constant.ifYes("Y"));
        // Only the uppercase "Y" counts as yes.
        assertFalse(Constant.ifYes("y"));
        // The quoted '{1}' stays literal, and 12345 is formatted without a grouping separator.
        assertEquals("12345 de {1}", Constant.formatMessage("{0} de '{1}'", 12345, "x"));
        // A partition is year and month as yyyyMM; the default expiry date falls in December 2999.
        assertEquals("299912", Constant.getPartition(Constant.getDefaultExpiryDate()));
        ExecutorService pool = Executors.newFixedThreadPool(2);
        List<Future<Boolean>> partitions = new ArrayList<>();
        for (int t = 0; t < 2; t++) {
            java.sql.Date date = java.sql.Date.valueOf(t == 0 ? "2024-01-15" : "2031-11-20");
            String expected = t == 0 ? "202401" : "203111";
            // Two threads compute partitions for different dates 20000 times each; any wrong
            // result, such as one thread's month showing up in the other's, turns that future
            // false.
            partitions.add(pool.submit(() -> {
                boolean same = true;
                for (int i = 0; i < 20000; i++) {
                    same &= expected.equals(Constant.getPartition(date));
                }
                return same;
            }));
        }
        for (Future<Boolean> p : partitions) {
            assertTrue(p.get());
        }
        pool.shutdown();
        // The default expiry date and timestamp hold the same instant.
        assertEquals(Constant.getDefaultExpiryDate().getTime(), Constant.getDefaultExpiryTimestamp().getTime());
    }

    @Test
    public void listHelpers() throws Exception {
        List<String> fin = Constant.getFinalList(Arrays.asList("A", "B", "C"), Arrays.asList("C", "D"),
                Collections.singletonList("B"));
        // From A,B,C with C,D added and B removed, the result is A,C,D: B is gone, C appears once
        // and D comes at the end.
        assertEquals(Arrays.asList("A", "C", "D"), fin);
        assertEquals(1, Constant.isInList("b", Arrays.asList("a", "b"), "equals"));
        assertTrue(Constant.existRepeated(Arrays.asList(1, 2, 1)));
        // Only elements of the requested type are kept, so "x" is dropped.
        assertEquals(Arrays.asList(1), Constant.convertList(Arrays.asList(1, "x"), Integer.class));
    }

    @Test
    public void calculationBases() throws Exception {
        // Months are zero-based here: month 1 of 2024 is February, with 30 days under B360365 and
        // 29 under B365360; the years then count 365 and 360.
        assertEquals(30, CalculationBase.B360365.getMonthDays(1, 2024));
        assertEquals(29, CalculationBase.B365360.getMonthDays(1, 2024));
        assertEquals(365, CalculationBase.B360365.getYearDays(2024));
        assertEquals(360, CalculationBase.B365360.getYearDays(2024));
        assertEquals(CalculationBase.B365365, CalculationBase.getCalculationBase("365/365"));
    }

    @Test
    public void convertsValues() throws Exception {
        assertEquals(java.sql.Date.valueOf("2024-02-01"), BeanManager.convertObject("2024-02-01", java.sql.Date.class));
        assertEquals(12, BeanManager.convertObject("12", Integer.class));
        // equals on BigDecimal checks scale, so the result must keep "1.50" rather than "1.5".
        assertEquals(new BigDecimal("1.50"), BeanManager.convertObject("1.50", BigDecimal.class));
    }
}
