/*
 * Configures the microlog4android root logger with two appenders: a daily-rolling file appender
 * writing under fullPathLogDir, and a Logcat appender that outputs only the message. A subclass
 * must fill fullPathLogDir and fileNameDatePattern, and may change logFileName and
 * maxNumberOfDays, before configureRootLogger runs, because the file appender reads them at that
 * moment. If building the file appender fails, the error is logged and the Logcat appender is
 * still added.
 */
package com.dorrotec.vm.dalvik.api.log;

import android.util.Log;

import com.google.code.microlog4android.LoggerFactory;
import com.google.code.microlog4android.format.PatternFormatter;
import com.dorrotec.osgi.api.services.ILogConfigurationService;
import com.dorrotec.vm.dalvik.api.log.appender.CustodianDailyRollingFileAppender;
import com.dorrotec.vm.dalvik.api.log.appender.LogCatAppender;

public abstract class DailyFileLogConfigurationServiceTemplate implements ILogConfigurationService {

	private static final String TAG = "Configuração do Microlog";

    private static final String FILE_APPENDER_LOG = "WSFileAppenderLog";
    private static final String LOGCAT_APPENDER_LOG = "WSLogcatAppenderLog";

	protected String logFileName = "sim3g.log";
    /**
     * Passed to the file appender as its retention limit in days, replacing that appender's own
     * default of 7.
     */
    protected int maxNumberOfDays = 6;
    protected String fullPathLogDir;
    /**
     * Used as the rolling appender's SimpleDateFormat pattern. If it is null, that appender logs
     * an error and never renames the file.
     */
    protected String fileNameDatePattern;
    
	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.services.ILogConfigurationService#configureRootLogger()
	 */
	public void configureRootLogger() {
		Log.d(TAG, "Abrindo arquivo de log [ path : "+fullPathLogDir+" , file : "+logFileName+" ]");
        // Configura o FileAppender
		try {
			PatternFormatter formater = new PatternFormatter();
			formater.setPattern(getRecordPattern());
			// The constructor already performs a first roll and prune of old files. An exception
			// from it, for example an IOException, skips only the file appender.
			CustodianDailyRollingFileAppender fileAppender = new CustodianDailyRollingFileAppender(FILE_APPENDER_LOG, fullPathLogDir,logFileName,getFileNameDatePattern());
			fileAppender.setFormatter(formater);
			fileAppender.setMaxNumberOfDays(maxNumberOfDays);
			LoggerFactory.getLogger().addAppender(fileAppender);
		} catch (Exception e) {
			Log.e(TAG, "Appender para arquivo não criado: " + e);
			e.printStackTrace();
		}
		
        // Configura o LogCatAppender 
		PatternFormatter formater = new PatternFormatter();
		// Only the message goes to Logcat, because Logcat records its own time and priority.
		formater.setPattern("%m");
		LogCatAppender logCatAppender = new LogCatAppender();
        logCatAppender.setFormatter(formater);
        logCatAppender.setName(LOGCAT_APPENDER_LOG);
		// LogCatAppender.clear does nothing here, whereas FileAppender.clear throws.
		logCatAppender.clear();
        LoggerFactory.getLogger().addAppender(logCatAppender);
	}

	/**
	 * Deve ser passado no formato do PatternFormatter
	 */
	protected String getRecordPattern() {
		// Produces "[%P]\t%d{dd/MMM/yyyy HH:mm:ss,SSS} - %m", giving each file record a bracketed
		// field, a tab, a millisecond timestamp and then the message.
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
