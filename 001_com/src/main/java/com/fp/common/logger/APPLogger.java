package com.fp.common.logger;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Description:  This class allows to use the log4j.properties configuration
 * 
 * 
 */
public class APPLogger extends Logger {
	
	private static boolean monitorInit = false;
	
	public APPLogger(String name) {
		super(name);
	}
	

	
	public static Logger getLogger(String name) {

		return Logger.getLogger(name);
		
	}
	
	/**
	 * Gets the logger named after the calling class
	 * 
	 * @return
	 */
	public static Logger getLogger() {
		
		Exception e = new Exception();
		// Index 1 is the caller of this method, so the logger is named after the calling class.
		StackTraceElement el = e.getStackTrace()[1];
		
		if (!monitorInit){
			// Loading and watching the configuration file happens on the first call, and later
			// calls skip it.
			PropertyConfigurator.configureAndWatch("log4j.properties");
			monitorInit = true;
		}
		return getLogger(el.getClassName());
	}
	

	@Override
	public void error(Object msg){
		super.error(msg);
		
	}
	
}
