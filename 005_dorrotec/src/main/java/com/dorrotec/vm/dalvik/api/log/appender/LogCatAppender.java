/*
 * Sends each formatted record to Logcat, using the client name as the tag and mapping the level to
 * a priority: FATAL and ERROR to error, WARN to warn, INFO to info, DEBUG and TRACE to debug.
 * ready is true only after open and once a formatter is set.
 */
package com.dorrotec.vm.dalvik.api.log.appender;

import android.util.Log;

import com.google.code.microlog4android.Level;

import java.io.IOException;

public class LogCatAppender extends AbstractAppender {
	@Override
	public void open() throws IOException {
		logOpen = true;
	}

	@Override
	public void close() throws IOException {
		logOpen = false;
	}

	@Override
	public void log(String clientName, String loggerName, long time,
			Level level, Object message, Throwable t) {
		// Any other level value writes nothing.
		switch (level) {
		case FATAL:
		case ERROR:
			Log.e(clientName, formatter.format(clientName, loggerName, time, level, message, t));
			break;
		case WARN:
			Log.w(clientName, formatter.format(clientName, loggerName, time, level, message, t));
			break;
		case INFO:
			Log.i(clientName, formatter.format(clientName, loggerName, time, level, message, t));
			break;
		case DEBUG:
		case TRACE:
			Log.d(clientName, formatter.format(clientName, loggerName, time, level, message, t));
			break;
		}
	}

	@Override
	public void clear() {
	}

	@Override
	public boolean ready() {
		return logOpen && formatter != null;
	}

	@Override
	public long getLogSize() {
		return -1;
	}

}
