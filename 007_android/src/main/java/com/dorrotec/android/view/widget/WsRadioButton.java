/*
 * Radio button whose String text is looked up in AppMessages first, and whose style constructor
 * swaps a defStyle of 0 for the platform radio button style.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.AppMessages;

public class WsRadioButton extends RadioButton {

	@AComponenteDinamico
	public WsRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, (defStyle == 0 ? android.R.attr.radioButtonStyle : defStyle));
	}

	public WsRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WsRadioButton(Context context) {
		super(context);
	}

	public void setText(String text) {
		String label = AppMessages.get(text);
		// A key with no message shows the raw text.
		if (label == null) {
			label = text;
		}
		super.setText(label);
	}

}
