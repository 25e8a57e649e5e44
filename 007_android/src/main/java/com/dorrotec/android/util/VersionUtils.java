package com.dorrotec.android.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.graphics.drawable.Drawable;

/**
 * Chamadas que mudaram de nome entre versoes do Android.
 */
public class VersionUtils {

	/**
	 * View.setBackground so existe a partir da API 16; antes usa setBackgroundDrawable.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static void setBackground(View view, Drawable drawable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackground(drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}
}
