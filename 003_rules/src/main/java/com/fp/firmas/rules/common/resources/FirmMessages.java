/*
 * Reads text from the firmessages_es resource bundle, loaded once at class initialization; an
 * unknown key raises MissingResourceException.
 */
package com.fp.firmas.rules.common.resources;

import java.util.ResourceBundle;

public class FirmMessages {
	
	private static final String RESOURCE = "firmessages_es";
	private static final ResourceBundle firmessages = ResourceBundle.getBundle(RESOURCE);
	
	public static String getString(String key){
		return firmessages.getString(key);
	}

}
