// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: a source of
// the data a report's queries read.
package org.pentaho.reporting.engine.classic.core;

public interface DataFactory {
}
