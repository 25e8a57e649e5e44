// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: a loaded
// resource, here always a report.
package org.pentaho.reporting.libraries.resourceloader;

public class Resource {

	private final Object resource;

	Resource(Object resource) {
		this.resource = resource;
	}

	public Object getResource() {
		return resource;
	}
}
