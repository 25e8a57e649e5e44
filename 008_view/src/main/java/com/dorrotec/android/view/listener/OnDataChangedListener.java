/*
 * A Date value callback: onValueChanged passes the Date to onDataChangedHandle and sends any
 * Throwable it raises to AndroidExceptionHandler instead of rethrowing it.
 */
package com.dorrotec.android.view.listener;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

import java.util.Date;

public abstract class OnDataChangedListener {

	public void onValueChanged(Date data) {
		try {
			onDataChangedHandle(data);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}
	
	public abstract void onDataChangedHandle(Date data) throws Exception;

}
