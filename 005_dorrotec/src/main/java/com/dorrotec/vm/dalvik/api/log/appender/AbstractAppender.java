/*
 * Base for the project's appenders. doLog checks ready(), then writes the message through the
 * subclass's log(). When stack traces are on, it writes the throwable as separate lines in the
 * familiar printStackTrace layout, with each "Caused by:" section trimmed of the frames it shares
 * with its wrapper. If the appender is not ready, an error goes to Logcat instead.
 */
package com.dorrotec.vm.dalvik.api.log.appender;

import android.util.Log;

import com.google.code.microlog4android.Level;

public abstract class AbstractAppender extends com.google.code.microlog4android.appender.AbstractAppender {

	private static final String TAG = "Microlog.AbstractAppender";
	protected String name;
	/**
	 * When true, throwables are printed here line by line; when false, the throwable is handed to
	 * log() so the formatter can render it.
	 */
	private boolean logStackTrace = true;

	public final void doLog(String clientName, String loggerName, long time,
			Level level, Object message, Throwable t) {
		if (ready()) {
			/*
			 * Se o throwable for enviado para o método log(), ele será exibido junto com a stackTrace.
			 * Para tratar melhor o throwable, deve ser passado null no método log.
			 */
			log(clientName, loggerName, time, level, message, !logStackTrace ? t : null);
			if (t != null && logStackTrace) {
				doLogThrowable(clientName, loggerName, time, level, t);
			}
		} else {
			Log.e(TAG,
					"Não foi possível realizar o log."
							+ (this.formatter != null ? "" : " Por favor, defina um formatter."));
		}
	}


	private void doLogThrowable(String clientName, String loggerName,
			long time, Level level, Throwable t) {
		StackTraceElement[] trace = t.getStackTrace();
		// Each line is a separate log() call with a null throwable, so each frame becomes its own
		// record.
		log(clientName, loggerName, time, level, t.toString(), null);
		for (int i = 0; i < trace.length; i++) {
			log(clientName, loggerName, time, level, "    at " + trace[i], null);
		}

		Throwable ourCause = t.getCause();
		if (ourCause != null) {
			doLogThrowableAsCause(clientName, loggerName, time, level, t, ourCause);
		}
	}
	private void doLogThrowableAsCause(String clientName, String loggerName, long time, Level level, Throwable wrapper, Throwable t) {
		StackTraceElement[] wrapperTrace = wrapper.getStackTrace();
		StackTraceElement[] trace = t.getStackTrace();
		int m = trace.length - 1;
		int n = wrapperTrace.length - 1;
		// Walks both traces from the bottom while frames match. For example, if the cause has 5
		// frames, the wrapper has 4, and the last 3 are equal, m ends at 1 and framesInCommon is
		// 3. Frames 0 and 1 are printed, followed by "... 3 more".
		while (m >= 0 && n >= 0 && trace[m].equals(wrapperTrace[n])) {
			m--;
			n--;
		}
		int framesInCommon = trace.length - 1 - m;

		log(clientName, loggerName, time, level, "Caused by: " + t.toString(), null);
		for (int i = 0; i <= m; i++) {
			log(clientName, loggerName, time, level, "    at " + trace[i], null);
		}
		if (framesInCommon != 0) {
			log(clientName, loggerName, time, level, "    ... " + framesInCommon + " more", null);

		}

		// Recurse if we have a cause
		Throwable ourCause = t.getCause();
		// Each level compares the next cause with the throwable that wraps it, not with the
		// top-level one.
		if (ourCause != null) {
			doLogThrowableAsCause(clientName, loggerName, time, level, t, ourCause);
		}

	}
	
	public void setLogStackTrace(boolean logStackTrace) {
		this.logStackTrace = logStackTrace;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}

	/**
	 * Subclasses receive one call per output line.
	 */
	public abstract void log(String clientName, String loggerName, long time, Level level, Object message, Throwable t);

	public abstract boolean ready();
	
}
