/*
 * Ready-made LinearLayout width-by-height parameters, offered both as shared constants and as
 * factory methods that add a layout weight. The constants are built once when the class loads,
 * while each factory call returns a new object.
 */
package com.dorrotec.android.view.util;

import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LayoutParams prontos (largura x altura) e fabricas com peso para LinearLayout.
 */
public class WsParamsUtils {

	/**
	 * Every view given one of these constants shares the same object, so setting margins or weight
	 * on it changes the layout of all of them; use a factory method when a view needs its own
	 * parameters.
	 */
	public static final LinearLayout.LayoutParams MATCH_MATCH = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	public static final LinearLayout.LayoutParams MATCH_WRAP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	public static final LinearLayout.LayoutParams WRAP_WRAP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	public static final LinearLayout.LayoutParams WRAP_MATCH = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
	/**
	 * FILL_PARENT is the deprecated name for the same value as MATCH_PARENT, so FILL_FILL lays out
	 * like MATCH_MATCH and FILL_WRAP like MATCH_WRAP.
	 */
	@SuppressWarnings("deprecation")
	public static final LinearLayout.LayoutParams FILL_FILL = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	@SuppressWarnings("deprecation")
	public static final LinearLayout.LayoutParams FILL_WRAP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	/**
	 * The weight shares the parent's leftover space along its orientation; children with weights 1
	 * and 2 get one third and two thirds of it.
	 */
	public static LinearLayout.LayoutParams matchMatch(float weight) {
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, weight);
	}

	public static LinearLayout.LayoutParams matchWrap(float weight) {
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
	}

	public static LinearLayout.LayoutParams wrapWrap(float weight) {
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
	}

	public static LinearLayout.LayoutParams wrapMatch(float weight) {
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, weight);
	}
}
