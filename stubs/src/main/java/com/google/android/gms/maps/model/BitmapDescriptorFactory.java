/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), which is not served. A
 * plain stand-in: no map is rendered; markers, lines and the camera are only kept in memory.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromBitmap(Bitmap image) {
		return new BitmapDescriptor();
	}

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}
}
