// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the engine
// boot switch its callers check and start before reading a report bundle. There is nothing to
// load, so starting only records that the boot is done.
package org.pentaho.reporting.engine.classic.core;

public class ClassicEngineBoot {

	private static final ClassicEngineBoot INSTANCE = new ClassicEngineBoot();

	private boolean bootDone;

	public static ClassicEngineBoot getInstance() {
		return INSTANCE;
	}

	public synchronized void start() {
		bootDone = true;
	}

	public synchronized boolean isBootDone() {
		return bootDone;
	}

	/**
	 * Starting cannot fail here, so there is never a reason.
	 */
	public Exception getBootFailureReason() {
		return null;
	}
}
