/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which is not served. A plain stand-in:
 * no map tiles are drawn; it keeps the members the screens call working.
 */
package com.google.android.maps;

public class OverlayItem {

	private final GeoPoint point;
	private final String title;
	private final String snippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
