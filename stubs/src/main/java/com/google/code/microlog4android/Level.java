// Stand-in for microlog4android (com.google.code.microlog4android), not served by any registry here:
// the log levels its callers switch over.
package com.google.code.microlog4android;

public enum Level {
	FATAL, ERROR, WARN, INFO, DEBUG, TRACE
}
