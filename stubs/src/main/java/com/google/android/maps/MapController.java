/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which is not served. A plain stand-in:
 * no map tiles are drawn; it keeps the members the screens call working.
 */
package com.google.android.maps;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void animateTo(GeoPoint point) {
		mapView.setCenter(point);
	}

	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		mapView.setSpan(latSpanE6, lonSpanE6);
	}
}
