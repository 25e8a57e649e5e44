// Stand-in for microlog4android (com.google.code.microlog4android.appender), not served by any registry
// here: the appender base that the application's appenders extend.
package com.google.code.microlog4android.appender;

import com.google.code.microlog4android.Level;
import com.google.code.microlog4android.format.PatternFormatter;

import java.io.IOException;

public abstract class AbstractAppender {

	protected PatternFormatter formatter;
	protected boolean logOpen;

	public void setFormatter(PatternFormatter formatter) {
		this.formatter = formatter;
	}

	public boolean isLogOpen() {
		return logOpen;
	}

	public abstract void doLog(String clientID, String name, long time, Level level, Object message, Throwable t);

	public abstract void open() throws IOException;

	public abstract void close() throws IOException;

	public abstract void clear();

	public abstract long getLogSize();
}
