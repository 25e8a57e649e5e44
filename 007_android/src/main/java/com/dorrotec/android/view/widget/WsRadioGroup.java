/*
 * Radio group whose constructors all pass only context and attributes to RadioGroup, with the
 * style constructor marked as dynamic.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;

public class WsRadioGroup extends RadioGroup {

	@AComponenteDinamico
	public WsRadioGroup(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is dropped.
		super(context, attrs);
	}

	public WsRadioGroup(Context context, AttributeSet set) {
		super(context, set);
	}

	public WsRadioGroup(Context context) {
		super(context);
	}

}
