/*
 * Accepts directory entries named DATS in any letter case, such as dats or Dats.
 */
package com.dorrotec.sim3g.android.impl.file;

import java.io.File;
import java.io.FilenameFilter;

class DatsNameFilter implements FilenameFilter {

	@Override
	public boolean accept(File dir, String name) {

		boolean accept = dir.isDirectory() && name.equalsIgnoreCase("DATS");
		return accept;
	}

}
