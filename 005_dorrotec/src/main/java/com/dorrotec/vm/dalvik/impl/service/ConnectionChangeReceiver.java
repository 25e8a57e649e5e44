/*
 * Turns connectivity broadcasts into calls on a single listener. Each broadcast queries
 * ConnectivityManager for the active network instead of reading the intent, so the callback
 * reflects the state at delivery time.
 */
package com.dorrotec.vm.dalvik.impl.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChangeReceiver extends BroadcastReceiver {
	private final IConnectionChangeListener listener;
	
	public ConnectionChangeReceiver(IConnectionChangeListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = manager.getActiveNetworkInfo();
		// No active network counts as disconnected.
		if(null==netInfo){
			listener.disconnected();
		}else{
			switch(netInfo.getState()){
	
			case CONNECTING:
				listener.connecting();
				break;
			case CONNECTED:
				listener.connected();
				break;
			case DISCONNECTING:
				listener.disconnecting();
				break;
			case DISCONNECTED:
				listener.disconnected();
				break;
			// Other states, such as SUSPENDED or UNKNOWN, produce no callback.
			default:
				break;
			}
		}
	}
	
	public IConnectionChangeListener getListener() {
		return listener;
	}
}
