package com.dorrotec.android.view.widget.filepicker.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Aceita os arquivos cujo nome casa com o padrao. Pastas passam sempre, para que se possa navegar
 * por elas, a menos que directoriesFilter peca que tambem sejam filtradas pelo nome.
 */
public class PatternFilter implements FileFilter, Serializable {
	private static final long serialVersionUID = 1L;

	private final Pattern mPattern;
	private final boolean mDirectoriesFilter;

	public PatternFilter(Pattern pattern, boolean directoriesFilter) {
		this.mPattern = pattern;
		this.mDirectoriesFilter = directoriesFilter;
	}

	@Override
	public boolean accept(File f) {
		if (f.isDirectory() && !mDirectoriesFilter) {
			return true;
		}
		return mPattern.matcher(f.getName()).matches();
	}
}
