/*
 * Accepts every file except those File.isHidden reports as hidden; as a Serializable it can be
 * passed as an Intent extra.
 */
package com.dorrotec.android.view.widget.filepicker.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;

/**
 * Filters out hidden files.
 */
public class HiddenFilter implements FileFilter, Serializable {

	private static final long serialVersionUID = 1L;

	public HiddenFilter() {
	}

	@Override
	public boolean accept(File f) {
		if (f.isHidden()) {
			return false;
		}
		return true;
	}

}
