/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which is not served. A plain stand-in:
 * no map tiles are drawn; it keeps the members the screens call working.
 */
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}
}
