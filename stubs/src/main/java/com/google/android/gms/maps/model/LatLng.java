/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), which is not served. A
 * plain stand-in: no map is rendered; markers, lines and the camera are only kept in memory.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
