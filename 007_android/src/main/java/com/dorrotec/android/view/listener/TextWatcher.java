/*
 * Adapts android.text.TextWatcher so that each of the three text callbacks forwards to an abstract
 * handler inside a try block. Any Throwable, errors included, goes to AndroidExceptionHandler
 * instead of reaching Android's text dispatch. Subclasses implement all three handlers, even the
 * ones they leave empty, and may throw checked exceptions from them.
 */
package com.dorrotec.android.view.listener;

import android.text.Editable;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class TextWatcher implements android.text.TextWatcher {

	/**
	 * {@inheritDoc}
	 */
	public void afterTextChanged(final Editable s) {
		try {
			afterTextChangedHandler(s);
		} catch (final Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		try {
			beforeTextChangedHandler(s, start, count, after);
		} catch (final Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		try {
			onTextChangedHandler(s, start, before, count);
		} catch (final Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	public abstract void afterTextChangedHandler(final Editable s) throws Exception;

	public abstract void beforeTextChangedHandler(final CharSequence s, final int start, final int count, final int after) throws Exception;

	public abstract void onTextChangedHandler(final CharSequence s, final int start, final int before, final int count) throws Exception;

}
