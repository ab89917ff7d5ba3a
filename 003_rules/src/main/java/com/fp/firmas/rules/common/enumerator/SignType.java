/*
 * Pairs each signer role with an index; indices repeat, e.g. JEFE and SUPERVISOR_INFORME share 2.
 */
package com.fp.firmas.rules.common.enumerator;

public enum SignType {
	
	EMPLEADO(3),
	JEFE(2),
	SUPERVISOR(1),
	JEFE_INFORME(1),
	SUPERVISOR_INFORME(2);
	
	private int indice;
	
	private SignType(int indice) {
		this.indice = indice;
	}

	public int getIndice(){
		return indice;
	}

}
