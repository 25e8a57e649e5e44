/*
 * Stand-in for Google Maps v1 (com.google.android.maps.MapActivity), which is not served.
 * A plain Activity: the map renderer itself is not provided.
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
