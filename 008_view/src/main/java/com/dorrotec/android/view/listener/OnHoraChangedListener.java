/*
 * A String value callback: onValueChanged passes the string to onHoraChangedHandle and sends any
 * Throwable to AndroidExceptionHandler instead of rethrowing it.
 */
package com.dorrotec.android.view.listener;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class OnHoraChangedListener {

	public void onValueChanged(String hora) {
		try {
			onHoraChangedHandle(hora);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}
	
	public abstract void onHoraChangedHandle(String hora) throws Exception;

}
