/*
 * File appender that moves the current log file to a dated name on a date-based schedule and
 * deletes old dated copies. The constructor derives the roll period from the date pattern, chooses
 * the dated name for the existing file from its last-modified time, and runs a first roll and
 * cleanup. Each log call checks whether nextCheck has passed; if so, it rolls, prunes and moves
 * nextCheck to the next check time, then writes through FileAppender. The fields now,
 * scheduledFilename and nextCheck are shared state, updated inside the synchronized log method.
 */
package com.dorrotec.vm.dalvik.api.log.appender;

import android.util.Log;

import com.google.code.microlog4android.Level;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CustodianDailyRollingFileAppender extends FileAppender {

	private static final String TAG = "Microlog.CustodianDailyRollingFileAppender";
	/**
	 * Marks a pattern whose output did not change across any of the period types tested.
	 */
	static final int TOP_OF_TROUBLE = -1;
	static final int TOP_OF_MINUTE = 0;
	static final int TOP_OF_HOUR = 1;
	static final int HALF_DAY = 2;
	static final int TOP_OF_DAY = 3;
	static final int TOP_OF_WEEK = 4;
	static final int TOP_OF_MONTH = 5;
	private String datePattern = "'.'yyyy-MM-dd";
	private int maxNumberOfDays = 7;
	private String scheduledFilename;
	/**
	 * Starts one millisecond in the past, so the first log call always runs the roll check.
	 */
	private long nextCheck = System.currentTimeMillis() - 1;
	private Date now = new Date();
	private RollingCalendar rollingCalendar;

	public CustodianDailyRollingFileAppender(String name, String path, String fileName, String datePattern) throws IOException {
		super();
		this.rollingCalendar = new RollingCalendar();
		this.name = name;
		super.setPath(path);
		super.setFileName(fileName);
		this.datePattern = datePattern;
		if (this.datePattern != null) {
			now.setTime(System.currentTimeMillis());
			int type = computeCheckPeriod();
			printPeriodicity(type);
			rollingCalendar.setType(type);
			File file = getLogFile(this.fileName);
			// Name under which the current contents will be archived. The file's modification time
			// is used if the file exists, otherwise the current time.
			scheduledFilename = getFileName(new Date(file.exists() ? file.lastModified() : System.currentTimeMillis()));
		} else {
			Log.e(TAG, "DatePattern não foi definido para o Appender [ " + this.name + " ].");
		}		
		// This also runs when datePattern is null; rollOver then returns early and only pruning
		// happens. Pruning here uses the default limit of 7, because setMaxNumberOfDays can only
		// be called after construction.
		cleanupAndRollOver();
	}

	/**
	 * For each period type from minute to month, this formats the epoch and the next check time
	 * RollingCalendar gives for that type. The first type whose two strings differ is returned.
	 * With "yyyy-MM-dd", that is the first type whose next check falls on a different GMT day.
	 */
	private int computeCheckPeriod() {
		TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");
		RollingCalendar rollingCalendar = new RollingCalendar(gmtTimeZone, Locale.ENGLISH);
		// set sate to 1970-01-01 00:00:00 GMT
		Date epoch = new Date(0);
		if (datePattern != null) {
			for (int i = TOP_OF_MINUTE; i <= TOP_OF_MONTH; i++) {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern);
				// Formats in GMT so the chosen period does not depend on the device's time zone.
				simpleDateFormat.setTimeZone(gmtTimeZone); // do all date formatting in GMT
				String r0 = simpleDateFormat.format(epoch);
				rollingCalendar.setType(i);
				Date next = new Date(rollingCalendar.getNextCheckMillis(epoch));
				String r1 = simpleDateFormat.format(next);
				if (r0 != null && r1 != null && !r0.equals(r1)) {
					return i;
				}
			}
		}
		return TOP_OF_TROUBLE;
	}

	void printPeriodicity(int type) {
		switch (type) {
		case TOP_OF_MINUTE:
			Log.d(TAG, "Appender [" + name + "] to be rolled every minute.");
			break;
		case TOP_OF_HOUR:
			Log.d(TAG, "Appender [" + name + "] to be rolled on top of every hour.");
			break;
		case HALF_DAY:
			Log.d(TAG, "Appender [" + name + "] to be rolled at midday and midnight.");
			break;
		case TOP_OF_DAY:
			Log.d(TAG, "Appender [" + name + "] to be rolled at midnight.");
			break;
		case TOP_OF_WEEK:
			Log.d(TAG, "Appender [" + name + "] to be rolled at start of week.");
			break;
		case TOP_OF_MONTH:
			Log.d(TAG, "Appender [" + name + "] to be rolled at start of every month.");
			break;
		default:
			Log.w(TAG, "Unknown periodicity for appender [" + name + "].");
		}
	}

	@Override
	public synchronized void log(String clientName, String loggerName, long time, Level level, Object message, Throwable t) {
		long n = System.currentTimeMillis();
		// The roll happens before the write, so a record logged just after a boundary goes into
		// the fresh file.
		if (n >= nextCheck) {
			now.setTime(n);
			nextCheck = rollingCalendar.getNextCheckMillis(now);
			try {
				cleanupAndRollOver();
			} catch (IOException ioe) {
				// A failed roll is only logged, and the record is still written to the current
				// file.
				Log.d(TAG, "Falha ao realizar o RollOver.");
			}
		}
		super.log(clientName, loggerName, time, level, message, t);
	}

	private void cleanupAndRollOver() throws IOException {
		rollOver();
		File file = getLogFile(this.fileName);
		int fileCountLimit = getMaxNumberOfDays();
		// Drops the last four characters and adds "_". For example, "sim3g.log" gives "sim3g_".
		// Only names starting with that prefix (case-insensitive) and ending in .log are counted,
		// so dated copies are pruned only when the date pattern produces that underscore.
		String filterBasename = file.getName().substring(0, file.getName().length() - 4) + "_";
        if (file.getParentFile() != null && file.getParentFile().exists()) {
            File parent = file.getParentFile();
            File[] matchingFileList = parent.listFiles(new StartsWithFileFilter(filterBasename, false));
            Calendar calendar = Calendar.getInstance();
            // Nothing is deleted until the count exceeds the limit. Then every matching file last
            // modified before the cutoff is deleted, which can remove more files than the excess.
            // With a limit of 6, the cutoff is 00:mm of the day six days back; seconds and
            // milliseconds are not cleared.
            if (matchingFileList.length > fileCountLimit) {
                    // Delete a partir da data limite.
                    calendar.add(Calendar.DATE, -fileCountLimit); // Recupera a data (dias limite) a partir de hoje.
                    calendar.set(Calendar.HOUR_OF_DAY, 0); // desconsidera a hora de hoje.
                    calendar.set(Calendar.MINUTE, 0); // desconsidera os minutos.
                    Date diasLimite = calendar.getTime();
                    for (int j = 0; j < matchingFileList.length; j++) {
                            try {
                                    Date dataUltimaModificacao = new Date(matchingFileList[j].lastModified());
                                    if (dataUltimaModificacao.before(diasLimite)) {
                                            matchingFileList[j].delete();
                                    }
                            } catch (Exception e) {
                                    Log.e(TAG, "Falha ao reciclar os arquivos de log: ", e);
                            }
                    }
            }
        }
	}

	/**
	 * If the dated name for now equals scheduledFilename, the period has not changed and nothing
	 * happens. Otherwise it closes the writer, renames the live file to scheduledFilename, reopens
	 * fileName as a fresh file, and records the new period's name.
	 */
	private void rollOver() throws IOException {
		if (datePattern == null) {
			Log.e(TAG, "Faltando DatePattern no rollOver()");
			return;
		}

		String datedFilename = getFileName(now);
		if (scheduledFilename.equals(datedFilename)) {
			return;
		}

		// close current file, and rename it to scheduledFilename
		this.close();

		File target = getLogFile(scheduledFilename);
		if (target.exists()) {
			// Removed first so the rename does not run into an existing file.
			target.delete();
		}

		File file = getLogFile(this.fileName);
		boolean result = copyFile(file, target);
		if (result) {
			Log.d(TAG, fileName + "=>" + scheduledFilename);
		} else {
			Log.e(TAG, "Falha ao renomear [ " + fileName + " ] to [ " + scheduledFilename + " ].");
		}

		try {
			this.setFile(fileName);
		} catch (IOException e) {
			Log.d(TAG, "setFile(" + fileName + ") failed.");
		}
		scheduledFilename = datedFilename;
	}

	/**
	 * Moves the file by renaming it rather than copying. checkFile creates both files if missing,
	 * so the target just deleted is recreated empty before the rename. true only means no
	 * exception was thrown, because the result of renameTo is not checked.
	 */
	private boolean copyFile(File in, File out) {
		try {
			checkFile(in);
			checkFile(out);
			in.renameTo(out);
			return true;
		} catch (Exception e) {
			Log.e(TAG, "Erro ao renomear o arquivo: ", e);
		}
		return false;
	}

	/**
	 * Checa se o arquivo não é nulo.  Se não existir o cria.
	 */
	private void checkFile(File file) throws IOException {
		if (file != null) {
			if (!file.exists()) {
				if (!file.createNewFile()) {
					Log.e(TAG, "Falha ao criar novo arquivo de Log: " + file);
				}
			}
		}
	}

	/**
	 * Inserts the formatted date before the last four characters of fileName. For example,
	 * "sim3g.log" with "'_'yyyy-MM-dd" gives "sim3g_" + date + ".log". The parameter is the date
	 * to format, and formatting uses the default time zone, unlike computeCheckPeriod.
	 */
	public String getFileName(Date datePattern) {
		String extensao = this.fileName.substring(this.fileName.length() - 4);
		String nome = this.fileName.substring(0, this.fileName.length() - 4);
		String dataFormatada = new SimpleDateFormat(this.datePattern).format(datePattern);
		return nome + dataFormatada + extensao;
	}

    /**
     * Accepts files whose name starts with the given prefix and ends in ".log", both compared
     * case-insensitively. Directories are rejected unless includeDirectories is true.
     */
    class StartsWithFileFilter implements FileFilter {
            private String startsWith;
            private boolean inclDirs = false;

            public StartsWithFileFilter(String startsWith, boolean includeDirectories) {
                    super();
                    this.startsWith = startsWith.toUpperCase();
                    inclDirs = includeDirectories;
            }

            @Override
            public boolean accept(File pathname) {
                    if (!inclDirs && pathname.isDirectory()) {
                            return false;
                    } else {
                            String fileName = pathname.getName();
                            int inicio = fileName.length() - 4;
                            String ext = fileName.substring(inicio);
                            boolean isStartedWith = fileName.toUpperCase().startsWith(startsWith);
                            boolean isExtensionEquals = ext.toUpperCase().equals(".LOG");
                            return (isStartedWith && isExtensionEquals);
                    }
            }
    }

	public int getMaxNumberOfDays() {
		return maxNumberOfDays;
	}

	/**
	 * Affects pruning from the next roll check onward.
	 */
	public void setMaxNumberOfDays(int maxNumberOfDays) {
		this.maxNumberOfDays = maxNumberOfDays;
	}

}
