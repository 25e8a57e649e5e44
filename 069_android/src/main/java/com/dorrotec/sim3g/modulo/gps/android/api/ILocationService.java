/*
 * Declares the location service contract: callers register listeners, start updates for a provider
 * type with minimum time and distance between updates (optionally with network-assisted GPS), stop
 * one or all providers, read the last location and settings, and start or stop tracking that takes
 * a server IP.
 */
package com.dorrotec.sim3g.modulo.gps.android.api;

import android.content.Context;
import android.location.Location;

import com.dorrotec.osgi.api.services.IService;

public interface ILocationService extends IService {

	/**
	 * Provider codes; GPSFrame compares the provider values it receives against GPS_PROVIDER.
	 */
	static public final int  NO_PROVIDER=0;
	static public final int  GPS_PROVIDER=1;
	static public final int  NETWORK_PROVIDER=2;
	static public final int  BOTH_PROVIDER=3;
	
	void addListener(ILocationServiceListener listener);

	public void startLocationService(Context context, int providerType, int minTimeUpdates, int minDistanceUpdates);
	
	public void startLocationService(Context context, int providerType, int minTimeUpdates, int minDistanceUpdates, boolean gpsAssistedByNetwork);

	void stopLocationService(int providerType) throws LocationServiceException;

	Location getLocation();

	int getProvider();

	void stopLocationServices();

	int getMinDistanceUpdates();

	int getMinTimeUpdates();

	boolean isTrackEnabled();
	
	boolean isGpsAssistedByNetwork();
	
	void startLocationTrack(String ip);
	
	void stopLocationTrack();

	String serviceTrackServerIp();
}
