/*
 * Contract for a source that supplies an untyped list of bundles.
 */
package com.dorrotec.osgi.api.util.loader;

import java.util.List;

public interface IBundleLoader {

	public abstract List getBundleList();
}
