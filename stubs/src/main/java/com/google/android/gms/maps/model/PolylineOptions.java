/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), which is not served. A
 * plain stand-in: no map is rendered; markers, lines and the camera are only kept in memory.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {

	private final List<LatLng> points = new ArrayList<LatLng>();
	private boolean clickable;
	private int color;

	public PolylineOptions add(LatLng... points) {
		this.points.addAll(Arrays.asList(points));
		return this;
	}

	public PolylineOptions clickable(boolean clickable) {
		this.clickable = clickable;
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}
}
