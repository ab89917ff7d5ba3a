/*
 * Exposes the person-name lookup as an instance method, so MessageManager can hand it to message
 * templates under the name messagedescripciones.
 */
package com.fp.base.persistence.util.helper;

public class MessageDescriptions {

	public String getPersonname(Integer personcode) throws Exception {
		return GeneralDescriptions.getPersonname(personcode);
	}

}
