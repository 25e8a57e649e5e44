package com.dorrotec.util.api;

/**
 * Callback with empty success and error hooks; subclasses override the ones they need.
 */
public class WsCallback<T> {  
	public void onSuccess(T li){}

	public void onError(Throwable t){}
}
