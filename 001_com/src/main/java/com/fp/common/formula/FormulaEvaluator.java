/*
 * Wraps a JEP parser that evaluates one expression to a BigDecimal, with standard constants and
 * functions available but no undeclared names and no implicit multiplication. Callers set the
 * expression, constants and custom functions, then call evalNumeric, which parses and evaluates
 * the expression. During evaluation the instance is published per thread, so function objects run
 * by the parser can look up constants through getRunning.
 */
package com.fp.common.formula;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.nfunk.jep.JEP;
import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * Implementación del motor de evaluación de expresiones, basado en
 * JEP.
 */
public class FormulaEvaluator {

    private final static Logger LOG = Logger.getLogger(FormulaEvaluator.class);

    private static final ThreadLocal<FormulaEvaluator> running = new ThreadLocal<FormulaEvaluator>();
	private JEP parser;
	private String expression;
    /**
     * Holds a copy of every constant passed to the parser, because getConstant reads from this
     * map.
     */
    private Map<String,Object> constants = new  HashMap<String, Object>();

    public FormulaEvaluator() {
        this(null);
    }


    /**
     * Returns null on a thread that is not inside evalNumeric.
     */
    public static FormulaEvaluator getRunning(){
        return running.get();
    }
	public FormulaEvaluator(String pExpression) {
		parser = new JEP();
		parser.addStandardConstants();
		parser.addStandardFunctions();
		// Any name not added through setConstant, or not among the standard constants, makes parse
		// fail.
		parser.setAllowUndeclared(false);
		parser.setImplicitMul(false);
		expression = pExpression;
	}

	public BigDecimal evalNumeric() throws Exception {

			parse();
            // Removing the entry in finally, even when evaluation throws, keeps a later evaluation
            // on the same thread from seeing this instance.
            running.set(this);
			Double val;
			try {
				val = parser.getValue();
			} finally {
				running.remove();
			}
			// The parser signals a failed evaluation with NaN, so the parser's error text becomes
			// the exception message.
			if(val.isNaN()){
				throw new Exception( parser.getErrorInfo() );
			}
        LOG.debug(val);
			// valueOf goes through the double's decimal string, so 0.1 becomes 0.1 rather than its
			// full binary expansion.
			return BigDecimal.valueOf( val  );
	}

	public String getExpression() {
		return expression;
	}
	public void parse() throws ParseException {
			parser.parseExpression(expression);
			if (parser.hasError()) {
				throw new ParseException(parser.getErrorInfo());
			}
	}
    public void setConstant(String pName, Object pVal) {
	 	constants.put(pName, pVal);
		parser.addConstant(pName, pVal);
    }
    public Object getConstant(String pName) {
	 	return constants.get(pName);
    }
	public void setExpression(String expression) {
		this.expression = expression;
	}

	public void setFunction(String pName, PostfixMathCommand pCommand){
		parser.addFunction(pName, pCommand);
	}
	
	
}
