/*
 * Callbacks a location service delivers: provider status and enable changes, new fixes, service
 * start results and tracking events; GPSFrame implements all of them.
 */
package com.dorrotec.sim3g.modulo.gps.android.api;

import android.location.Location;
import android.os.Bundle;

/**
 * A Common Interface LocationServiceListener
 * 
 */
public interface ILocationServiceListener {

	static public final int STARTED = 1;
	static public final int STOPED = 2;

	/**
	 * Provider arguments carry codes such as ILocationService.GPS_PROVIDER, which GPSFrame's
	 * onProviderEnabled compares against.
	 */
	public void onStatusChanged(int provider, int status, Bundle extras);

	public void onLocationChanged(Location location);

	public void onProviderEnabled(int provider);

	public void onProviderDisabled(int provider);

	public void onProviderServiceStatusChanged(int provider, int serviceStatus, boolean sucess);

	public void onTrackServiceStatusChanged(int serviceStatus, Bundle extras);

	public void onLocationTracked(Location currentBestLocation, String ip);
}
