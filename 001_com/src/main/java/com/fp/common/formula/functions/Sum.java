/*
 * Adds five BigDecimal parameters, read one by one through nextBigDecimalParameter, starting from
 * zero.
 */
package com.fp.common.formula.functions;

import com.fp.common.formula.AbstractFunction;

import java.math.BigDecimal;

public class Sum extends AbstractFunction {

	public int getNumberOfParameters() {
		return 5;
	}

	@Override
	public Object eval() throws Exception {
		BigDecimal total = BigDecimal.ZERO;
		// The bound is the declared parameter count, so eval reads exactly as many parameters as
		// getNumberOfParameters reports.
		for (int i = 0; i < getNumberOfParameters(); i++) {
			total = total.add(nextBigDecimalParameter());
		}
		return total;
	}

}
