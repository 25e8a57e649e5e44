/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which is not served. A plain stand-in:
 * no map tiles are drawn; it keeps the members the screens call working.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Blank map surface that keeps a centre and a span and draws its overlays over them.
 */
public class MapView extends FrameLayout {

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private int centerLatitudeE6;
	private int centerLongitudeE6;
	private int spanE6 = 1000000;

	public MapView(Context context, String apiKey) {
		super(context);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return projection;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void setSatellite(boolean on) {
	}

	void setCenter(GeoPoint point) {
		centerLatitudeE6 = point.getLatitudeE6();
		centerLongitudeE6 = point.getLongitudeE6();
		invalidate();
	}

	void setSpan(int latSpanE6, int lonSpanE6) {
		spanE6 = Math.max(1, Math.max(Math.abs(latSpanE6), Math.abs(lonSpanE6)));
		invalidate();
	}

	int centerLatitudeE6() {
		return centerLatitudeE6;
	}

	int centerLongitudeE6() {
		return centerLongitudeE6;
	}

	double pixelsPerE6() {
		return Math.max(1, Math.min(getWidth(), getHeight())) / (double) spanE6;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, false);
		}
	}
}
