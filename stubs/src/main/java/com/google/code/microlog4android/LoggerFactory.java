// Stand-in for microlog4android (com.google.code.microlog4android), not served by any registry here:
// hands out the one root logger the application configures.
package com.google.code.microlog4android;

public class LoggerFactory {

	private static final Logger ROOT = new Logger("root");

	public static Logger getLogger() {
		return ROOT;
	}
}
