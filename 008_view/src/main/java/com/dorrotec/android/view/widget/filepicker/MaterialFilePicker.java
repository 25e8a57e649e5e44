package com.dorrotec.android.view.widget.filepicker;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.android.view.widget.filepicker.filter.CompositeFilter;
import com.dorrotec.android.view.widget.filepicker.filter.HiddenFilter;
import com.dorrotec.android.view.widget.filepicker.ui.FilePickerActivity;

import java.io.FileFilter;
import java.util.ArrayList;

/**
 * Abre o FilePickerActivity para a activity informada; o caminho escolhido volta em
 * onActivityResult com o requestCode, no extra FilePickerActivity.RESULT_FILE_PATH.
 */
public class MaterialFilePicker {

	private Activity mActivity;
	private int mRequestCode;
	private boolean mShowHidden;

	public MaterialFilePicker withActivity(Activity activity) {
		this.mActivity = activity;
		return this;
	}

	public MaterialFilePicker withRequestCode(int requestCode) {
		this.mRequestCode = requestCode;
		return this;
	}

	/**
	 * Com false (padrao), arquivos e pastas ocultos ficam fora da lista.
	 */
	public MaterialFilePicker withHiddenFiles(boolean show) {
		this.mShowHidden = show;
		return this;
	}

	public void start() {
		if (mActivity == null) {
			throw new IllegalStateException("Informe a activity com withActivity");
		}
		ArrayList<FileFilter> filters = new ArrayList<FileFilter>();
		if (!mShowHidden) {
			filters.add(new HiddenFilter());
		}
		Intent intent = new Intent(mActivity, FilePickerActivity.class);
		intent.putExtra(FilePickerActivity.ARG_FILTER, new CompositeFilter(filters));
		mActivity.startActivityForResult(intent, mRequestCode);
	}
}
