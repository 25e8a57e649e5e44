package com.dorrotec.android.view.widget.filepicker.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Aceita o arquivo somente quando todos os filtros o aceitam; sem filtros, aceita tudo.
 */
public class CompositeFilter implements FileFilter, Serializable {
	private static final long serialVersionUID = 1L;

	private final ArrayList<FileFilter> mFilters;

	public CompositeFilter(ArrayList<FileFilter> filters) {
		this.mFilters = filters;
	}

	@Override
	public boolean accept(File f) {
		for (FileFilter filter : mFilters) {
			if (!filter.accept(f)) {
				return false;
			}
		}
		return true;
	}
}
