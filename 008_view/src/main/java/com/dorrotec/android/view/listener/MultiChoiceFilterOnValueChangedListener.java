/*
 * A value-change callback that takes any View: onValueChanged forwards the view and both ComboTO
 * lists unchanged to onValueChangedHandler and sends any Throwable it raises to
 * AndroidExceptionHandler instead of to the caller.
 */
package com.dorrotec.android.view.listener;

import android.view.View;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public abstract class MultiChoiceFilterOnValueChangedListener {

	public void onValueChanged(View component, List<ComboTO> list, List<ComboTO> selected) {
		try {
			onValueChangedHandler(component, list, selected);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}
	
	public abstract void onValueChangedHandler(View component, List<ComboTO> list, List<ComboTO> selected) throws Exception;
	
}
