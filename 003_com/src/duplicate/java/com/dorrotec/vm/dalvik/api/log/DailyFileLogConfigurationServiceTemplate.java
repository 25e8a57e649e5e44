/*
 * Sets up the microlog root logger with two appenders: a daily rolling file appender and a logcat
 * appender. The file appender is built from the protected fields, which subclasses fill in before
 * configureRootLogger runs. fullPathLogDir and fileNameDatePattern start as null, while the file
 * name and the retention days have defaults. If the file appender cannot be built, the failure
 * goes to logcat and only the logcat appender is registered.
 */
package com.dorrotec.vm.dalvik.api.log;

import android.util.Log;

import com.google.code.microlog4android.LoggerFactory;
import com.google.code.microlog4android.format.PatternFormatter;
import com.dorrotec.osgi.api.services.ILogConfigurationService;
import com.dorrotec.vm.dalvik.api.log.appender.CustodianDailyRollingFileAppender;
import com.dorrotec.vm.dalvik.api.log.appender.LogCatAppender;

public abstract class DailyFileLogConfigurationServiceTemplate implements
		ILogConfigurationService {

	private static final String FILE_APPENDER_LOG = "WSFileAppenderLog";
	private static final String LOGCAT_APPENDER_LOG = "WSLogcatAppenderLog";
	private static final String TAG = "Configuração do Microlog";

	/**
	 * Directory for the log file, handed to the rolling appender unchanged; it stays null unless a
	 * subclass assigns it.
	 */
	protected String fullPathLogDir;
	protected String logFileName = "sim3g.log";
	/**
	 * Read through getFileNameDatePattern rather than directly, so a subclass may supply the
	 * pattern by overriding that getter instead of setting this field.
	 */
	protected String fileNameDatePattern;
	/**
	 * Passed to the rolling appender's setMaxNumberOfDays.
	 */
	protected int maxNumberOfDays = 6;

	@Override
	public void configureRootLogger() {
		// Log File
		Log.d(TAG, "Abrindo arquivo de log [ path : " + this.fullPathLogDir
				+ " , file : " + this.logFileName + " ]");

		// Any exception while building the file appender is caught here, so the logcat appender
		// below is still added.
		try {
			PatternFormatter formater = new PatternFormatter();
			formater.setPattern(getRecordPattern());

			CustodianDailyRollingFileAppender fileAppender = new CustodianDailyRollingFileAppender(
					FILE_APPENDER_LOG, this.fullPathLogDir, this.logFileName,
					this.getFileNameDatePattern());
			fileAppender.setFormatter(formater);
			fileAppender.setMaxNumberOfDays(this.maxNumberOfDays);

			LoggerFactory.getLogger().addAppender(fileAppender);

		} catch (Exception e) {
			Log.e(TAG, "Appender para arquivo não criado: " + e);
			e.printStackTrace();
		}

		// Logcat records get only the message (%m), because logcat already shows its own tag and
		// priority.
		PatternFormatter formater = new PatternFormatter();
		formater.setPattern("%m");

		LogCatAppender logCatAppender = new LogCatAppender();
		logCatAppender.setFormatter(formater);
		logCatAppender.setName(LOGCAT_APPENDER_LOG);
		logCatAppender.clear();
		LoggerFactory.getLogger().addAppender(logCatAppender);
	}

	/**
	 * Builds "[%P]\t%d{dd/MMM/yyyy HH:mm:ss,SSS} - %m": the %P field in brackets, a tab, a
	 * timestamp with milliseconds, a dash, then the message. Subclasses may override it.
	 */
	protected String getRecordPattern() {
		StringBuffer pattern = new StringBuffer();

		pattern.append("[%P]\t");
		pattern.append("%d{dd/MMM/yyyy HH:mm:ss,SSS} - ");
		pattern.append("%m");

		return pattern.toString();
	}

	public String getFullPathLogDir() {
		return fullPathLogDir;
	}

	public int getMaxNumberOfDays() {
		return maxNumberOfDays;
	}

	public String getFileNameDatePattern() {
		return fileNameDatePattern;
	}
}
