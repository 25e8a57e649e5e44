/*
 * Wraps a value-change callback that carries a BigDecimal and its text: onValueChanged calls the
 * abstract handler and routes any Throwable, errors included, to AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

import java.math.BigDecimal;

public abstract class TecladoOnValueChangedListener {

	public void onValueChanged(final BigDecimal valor, final String txtValue) {
		try {
			onValueChangedListener(valor, txtValue);
		} catch (final Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	public abstract void onValueChangedListener(final BigDecimal valor, final String txtValue) throws Exception;

}
