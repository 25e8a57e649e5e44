/*
 * Abstract, deprecated template for logging to a daily file: subclasses supply the log directory,
 * and it provides defaults for the file-name date suffix, the record layout and the retention in
 * days.
 */
package com.dorrotec.vm.j2se.api.log;

import com.dorrotec.osgi.api.services.ILogConfigurationService;

/**
 * Modelo de configuracao de LOG em arquivo diario
 * 
 */
@Deprecated
public abstract class DailyFileLogConfigurationServiceTemplate implements ILogConfigurationService {

	private static final String WS_FILE_APPENDER_LOG = "WSFileAppenderLog";

	private static final String WS_CONSOLE_APPENDER_LOG = "WSConsoleAppenderLog";
	
	public void configureRootLogger() {
	}
	
	protected String getFileNameDatePattern() {
		// The quoted underscore is literal, so the suffix is an underscore followed by
		// year-month-day.
		return "'_'yyyy-MM-dd"; 
	}

	protected String getRecordPattern() {
		StringBuffer pattern = new StringBuffer();
		// Each record gives the level, a timestamp with milliseconds, then the message and a line
		// separator.
		pattern.append("[%p] ");
		pattern.append("%d{dd/MMM/yyyy HH:mm:ss,SSS} - ");				
		pattern.append("%m%n");
		
		return pattern.toString();
	}

	public abstract String getFullPathLogDir();

	protected String getMaxNumberOfDays() {
		return "6";
	}

}
