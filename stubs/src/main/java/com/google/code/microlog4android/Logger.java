// Stand-in for microlog4android (com.google.code.microlog4android), not served by any registry here:
// a logger that passes each record to its appenders, opening an appender on first use.
package com.google.code.microlog4android;

import com.google.code.microlog4android.appender.AbstractAppender;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Logger {

	private final String name;
	private final List<AbstractAppender> appenders = new CopyOnWriteArrayList<AbstractAppender>();

	Logger(String name) {
		this.name = name;
	}

	public void addAppender(AbstractAppender appender) {
		appenders.add(appender);
	}

	public void error(Object message, Throwable t) {
		log(Level.ERROR, message, t);
	}

	private void log(Level level, Object message, Throwable t) {
		long time = System.currentTimeMillis();
		for (AbstractAppender appender : appenders) {
			try {
				if (!appender.isLogOpen()) {
					appender.open();
				}
				appender.doLog(null, name, time, level, message, t);
			} catch (IOException e) {
				System.err.println("Falha no appender " + appender + ": " + e);
			}
		}
	}
}
