/*
 * Builds a formula evaluator extended with user-defined functions registered in the TgeneFunctions
 * table. The constructor loads every row whose active flag is 'Y' and registers an instance of the
 * row's class under the row's key, so a database session must be available when a FormulaManager
 * is created.
 */
package com.fp.base.persistence.util.formula;

import com.fp.common.formula.FormulaEvaluator;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.pgeneral.gene.TgeneFunctions;

import java.util.List;

import javax.persistence.Query;

import org.nfunk.jep.function.PostfixMathCommand;

public class FormulaManager {

	private FormulaEvaluator fe = new FormulaEvaluator();

	public FormulaManager() throws Exception {
		this.addMaiaFunctions();
	}

	private void addMaiaFunctions() throws Exception {
		Query qry = PersistenceHelper.createQuery("from com.fp.persistence.pgeneral.gene.TgeneFunctions p where p.active='Y'");
		List<TgeneFunctions> lF = qry.getResultList();
		for (TgeneFunctions f:lF) {
			// Each class named in the table must be loadable and have a no-argument constructor,
			// and must extend PostfixMathCommand, or the cast and construction fail and the whole
			// constructor throws.
			this.fe.setFunction(f.getPk(), (PostfixMathCommand)Class.forName(f.getClassname()).newInstance());
		}
	}

	public FormulaEvaluator getEvaluator(){
		return this.fe;
	}

}
