/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), which is not served. A
 * plain stand-in: no map is rendered; markers, lines and the camera are only kept in memory.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

	final LatLng target;
	final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
