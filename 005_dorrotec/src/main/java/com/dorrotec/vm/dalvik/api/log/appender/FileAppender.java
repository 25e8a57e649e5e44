/*
 * Appender that writes each formatted record as one line to a file in path, or in the external
 * storage root when path is null, flushing after each line. open and setFile create the directory
 * and file if needed and open a writer. Nothing can be opened while external storage is not
 * mounted, because getLogFile then returns null. ready requires an open file, a formatter and a
 * writer.
 */
package com.dorrotec.vm.dalvik.api.log.appender;

import android.os.Environment;
import android.util.Log;

import com.google.code.microlog4android.Level;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class FileAppender extends AbstractAppender {

	public final static String DEFAULT_FILENAME = "sim3g.log";
	private static final String TAG = "Microlog.FileAppender";
	protected String fileName = DEFAULT_FILENAME;
	protected String path;
	private boolean append = true;
	private PrintWriter writer;
	private File logFile;

	@Override
	public synchronized void open() throws IOException {
		setFile(this.fileName);
	}

	protected synchronized void setFile(String fileName) throws IOException {
		this.logFile = getLogFile(fileName);
		// Cleared first, so a failed reopen leaves the appender not ready.
		logOpen = false;
		if (logFile != null && !logFile.exists()) {
			if (!logFile.createNewFile()) {
				Log.e(TAG, "Falha ao criar novo arquivo de Log.");	
			}
		}
		// getLogFile returns null when storage is not mounted or the directory cannot be created.
		if (logFile == null) {
			Log.e(TAG, "Arquivo de Log indisponível.");
			return;
		}
		FileOutputStream outputStream;
		try {
			// append defaults to true, so existing contents are kept across opens.
			outputStream = new FileOutputStream(logFile, append);
			writer = new PrintWriter(outputStream);
			logOpen = true;
		} catch (FileNotFoundException e) {
			Log.e(TAG, "Falha ao criar stream para o arquivo de Log.");
		}
	}


	@Override
	public synchronized void close() throws IOException {
		if (writer != null) {
			writer.close();
		}
	}

	@Override
	public void clear() {
		// This appender does not support clearing, so callers must not call clear on it.
		throw new UnsupportedOperationException();
	}

	@Override
	public synchronized void log(String clientName, String loggerName, long time, Level level, Object message, Throwable t) {
		// Flushes after each record so every line reaches the file at once. The writer is non-null
		// whenever ready() is true, which doLog checks before calling this.
		writer.println(formatter.format(clientName, loggerName, time, level, message, t));
		writer.flush();
	}

	@Override
	public boolean ready() {
		return logOpen && formatter != null && writer != null;
	}

	@Override
	public long getLogSize() {
		// -1 signals that the size is not tracked.
		return -1;
	}

	public void setPath(String path) {
		// A null path is ignored and the previous value kept; the same applies to setFileName.
		if (path != null) {
			this.path = path;
		}
	}
	
	public void setFileName(String fileName) {
		if (fileName != null) {
			this.fileName = fileName;
		}
	}

	public void setAppend(boolean append) {
		this.append = append;
	}

	protected synchronized File getExternalStorageDirectory() {
		File logDir = null;
		if (path != null) {
			logDir = new File(path);
		} else {
			logDir = Environment.getExternalStorageDirectory();
		}
		if (logDir != null && !logDir.exists()) {
			// If the directories cannot be created, null is returned and no file is opened.
			if (!logDir.mkdirs()) {
				Log.e(TAG, "Falha ao criar diretório para o arquivo de Log: " + logDir);
				logDir = null;
			}
		}
		return logDir;
	}
	
	protected synchronized File getLogFile(String fileName) {
		File logFile = null;
		// Mount state is checked on every call, so unmounting storage makes later opens fail.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File logDir = this.getExternalStorageDirectory();
			if (logDir != null) {
				logFile = new File(logDir, fileName);
			}
		}
		return logFile;
	}
	
}
