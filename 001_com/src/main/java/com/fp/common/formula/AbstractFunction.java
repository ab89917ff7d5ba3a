package com.fp.common.formula;

import com.fp.common.helper.BeanManager;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * Implementación de la funcionalidad base de las funciones usadas por el evaluador de fórmulas.
 */
public abstract class AbstractFunction extends PostfixMathCommand {

    private static final Logger LOG = Logger.getLogger(AbstractFunction.class);

    /**
     * Función para obtener el valor de retorno.
     * 
     * @return Valor de retorno para esta función.
     * @throws Exception en caso de error al obtener el valor de slida para esta función.
     */
    public abstract Object eval() throws Exception;

    protected Stack stack;

    public void run(Stack pStack) throws ParseException {
            stack = pStack;
            checkStack(pStack);
            try {
                pStack.push(eval());
            } catch (Exception e) {
                LOG.warn(e.getMessage(), e);
                throw new ParseException(e.getMessage());
            }
    }

    /**
     * Permite obtener el siguiente parametro de la función desde la pila.
     * 
     * @return el parametro extraído de la pila
     */
    protected Object nextObjectParameter () {
        return this.stack.pop();
    }

    /**
     * Permite obtener una constante del evaluador de expresiones.
     * 
     * @param pName Nombre de la constante.
     * @return el objeto que se requiere.
     */
    protected Object getConstant(String pName) {
        return FormulaEvaluator.getRunning().getConstant(pName);
    }

    /**
     * Permite obtener una constante de tipo String del evaluador de expresiones.
     * 
     * @param pName Nombre de la constante.
     * @return String requerida.
     * @throws Exception en caso de error.
     */
    protected String getStringConstant(String pName) throws Exception {
        String val = (String) FormulaEvaluator.getRunning().getConstant(pName);
        if (val == null) {
            throw new ParseException("Constante no especificada " + pName);
        }
        return val;
    }

    /**
     * Permite obtener una constante de tipo BigDecimal del evaluador de expresiones.
     * 
     * @param pName Nombre de la constante.
     * @return BigDecimal requerido.
     * @throws Exception en caso de error.
     */
    protected BigDecimal getBigDecimalConstant(String pName) throws Exception {
        Object val = FormulaEvaluator.getRunning().getConstant(pName);
        if (val == null) {
            throw new ParseException("Constante no especificada " + pName);
        } else if (val instanceof Number) {
            return new BigDecimal(val.toString());
        } else {
            throw new ParseException("Valor no Valido");
        }
    }

    /**
     * Permite obtener un parametro de tipo BigDecimal.
     * 
     * @return BigDecimal requerido.
     * @throws Exception en caso de error.
     */
    protected BigDecimal nextBigDecimalParameter() throws Exception {
        Object param = nextObjectParameter();

        if (param instanceof Number) {
            return new BigDecimal(param.toString());
        } else if (param instanceof String) {
            String constant = (String) param;
            Object val = getConstant(constant);
            if (val != null && val instanceof Number) {
                return new BigDecimal(val.toString());
            }
        }
        throw new ParseException("Tipo de Dato incorrecto");
    }

    /**
     * Permite obtener un parametro de tipo Date.
     * 
     * @return Date requerido.
     * @throws Exception en caso de error.
     */
    protected Date nextDateParameter() throws Exception {
        Object param = nextObjectParameter();
        if (param instanceof Date) {
            return (Date) param;
        } else {
            return (Date) BeanManager.convertObject(param, Date.class);
        }
    }

    /**
     * Permite obtener un parametro de tipo String.
     * 
     * @return String requerido.
     */
    protected String nextStringParameter() {
        Object param = nextObjectParameter();
        return param.toString();
    }


}
