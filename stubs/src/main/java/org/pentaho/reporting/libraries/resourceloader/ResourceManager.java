// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the loader that
// turns the bytes of a report bundle (.prpt) into a report.
package org.pentaho.reporting.libraries.resourceloader;

import org.pentaho.reporting.engine.classic.core.MasterReport;

import java.io.IOException;

public class ResourceManager {

	/**
	 * Only reports (MasterReport) from bytes are loaded.
	 */
	public Resource createDirectly(Object data, Class<?> target) throws IOException {
		if (!(data instanceof byte[]) || !MasterReport.class.equals(target)) {
			throw new IOException("Recurso não suportado: " + target);
		}
		return new Resource(new MasterReport((byte[]) data));
	}
}
