package com.fp.common.helper;

/**
 * 
 * Description: Interface that must be implemented to get the constraint and get
 * the failed foreign key
 * 
 * 
 */
public interface FkException {

	/**
	 * Get the foreign key data
	 * 
	 * @param constraint
	 * @return
	 */
	String[] getFkData(String constraint);

}
