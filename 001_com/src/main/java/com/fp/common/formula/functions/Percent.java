package com.fp.common.formula.functions;

import com.fp.common.formula.AbstractFunction;
import com.fp.common.helper.Constant;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Percent extends AbstractFunction {

	public int getNumberOfParameters() {
		return 2;
	}

	@Override
	public Object eval() throws Exception {
		// Percent(total, part): the stack gives the last parameter first, so the part comes off
		// before the total.
		BigDecimal value = nextBigDecimalParameter();
		BigDecimal total = nextBigDecimalParameter();
		// The result keeps the scale of value, e.g. total 3 and value 1 give 33. A zero total
		// throws ArithmeticException.
		return value.multiply(Constant.BD_ONE_HUNDRED).divide(total, RoundingMode.HALF_UP);
	}

}
