/*
 * Tests that FormulaManager builds an evaluator from the active rows of the functions table, then
 * evaluates an expression that calls two of the loaded functions.
 */
package com.fp.base.persistence.util;

import static org.junit.Assert.assertEquals;

import com.fp.base.persistence.util.formula.FormulaManager;
import com.fp.common.formula.FormulaEvaluator;
import com.fp.persistence.pgeneral.gene.TgeneFunctions;

import java.math.BigDecimal;

import org.junit.Test;

public class FormulaManagerTest extends DbTest {

    private static TgeneFunctions function(String pName, String pClass, String pActive) {
        TgeneFunctions f = new TgeneFunctions();
        f.setPk(pName);
        f.setClassname(pClass);
        f.setActive(pActive);
        return f;
    }

    @Test
    public void loadsTheActiveFunctions() throws Exception {
        // The third row is inactive and names a class that cannot be loaded, so getEvaluator must
        // not fail because of it.
        save(function("Percent", "com.fp.common.formula.functions.Percent", "Y"),
                function("Sum", "com.fp.common.formula.functions.Sum", "Y"),
                function("Retired", "no.such.Function", "N"));
        FormulaEvaluator fe = new FormulaManager().getEvaluator();
        fe.setExpression("Percent(50, 25) * Sum(1, 1, 1, 1, 1)");
        // Sum of five ones is 5, so the expected 250 requires Percent(50, 25) to yield 50.
        // compareTo is used because BigDecimal.equals also compares scale and would reject 250.00
        // against 250.
        assertEquals(0, fe.evalNumeric().compareTo(new BigDecimal("250")));
    }
}
