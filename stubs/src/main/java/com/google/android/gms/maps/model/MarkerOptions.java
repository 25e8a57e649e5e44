/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), which is not served. A
 * plain stand-in: no map is rendered; markers, lines and the camera are only kept in memory.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

	private LatLng position;
	private BitmapDescriptor icon;
	private String title;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}
}
