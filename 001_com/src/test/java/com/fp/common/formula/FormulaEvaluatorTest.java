package com.fp.common.formula;

import static org.junit.Assert.assertEquals;

import com.fp.common.formula.functions.Percent;
import com.fp.common.formula.functions.Sum;

import org.junit.Test;

public class FormulaEvaluatorTest {

    @Test
    public void evaluatesConstantsAndFunctions() throws Exception {
        FormulaEvaluator fe = new FormulaEvaluator("Percent(200, parte) + Sum(1, 2, 3, 4, 5)");
        fe.setFunction("Percent", new Percent());
        fe.setFunction("Sum", new Sum());
        fe.setConstant("parte", 50);
        // Sum(1, 2, 3, 4, 5) is 15, so Percent(200, parte) with parte 50 must give 25. compareTo
        // ignores the scale of the result.
        assertEquals(0, fe.evalNumeric().compareTo(new java.math.BigDecimal("40")));
    }

    @Test(expected = Exception.class)
    public void undeclaredNameFails() throws Exception {
        // "otro" is used without setConstant, so evaluation must throw.
        new FormulaEvaluator("otro + 1").evalNumeric();
    }
}
