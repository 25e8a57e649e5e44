/*
 * Uses the same wrapping as the View-typed variant but is bound to WsMultiChoice: onValueChanged
 * forwards the component and both ComboTO lists to onValueChangedHandler and passes any Throwable
 * to AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public abstract class MultiChoiceOnValueChangedListener {

	public void onValueChanged(WsMultiChoice component, List<ComboTO> list, List<ComboTO> selected) {
		try {
			onValueChangedHandler(component, list, selected);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}
	
	public abstract void onValueChangedHandler(WsMultiChoice component, List<ComboTO> list, List<ComboTO> selected) throws Exception;
	
}
