package com.fp.common.helper;

/**
 * Dialect for the database This class defines all the dialects for the common
 * project</br>.
 * 
 * 
 */
public enum DialectDB {

	/**
	 * Codes must equal the hibernate.dialect property value exactly, since Constant compares them
	 * with compareTo.
	 */
	ORACLE(Constant.ORACLE_DIALECT), SYBASE(
			"org.hibernate.dialect.SybaseDialect"), POSTGRES(Constant.POSTGRES_DIALECT);

	// Enum attributes
	private String code;

	/**
	 * Enumerated dialect constructor
	 */
	DialectDB(String pCode) {
		code = pCode;
	}

	/**
	 * Get the dialect code
	 * 
	 * @return
	 */
	public String getCode() throws Exception {
		return code;
	}
}
