/*
 * Collects origin and destination coordinates through chained setters, each returning the builder
 * itself. build() turns them into a Directions request URL wrapped in a new GoogleParser.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

public class GoogleParserBuilder
{
	private static final String url = "https://maps.googleapis.com/maps/api/directions/json?sensor=true&mode"
			+ "=driving";
	
	private static final String key = "YOUR_GOOGLE_MAPS_API_KEY";
	
	private double startLat;
	
	private double endLat;
	
	private double startLng;
	
	private double endLng;
	
	private boolean useKey = true;
	
	public GoogleParserBuilder returnSelf()
	{
		return this;
	}
	
	public double getStartLat()
	{
		return startLat;
	}
	
	public GoogleParserBuilder startLat(double startLat)
	{
		this.startLat = startLat;
		return returnSelf();
	}
	
	public double getEndLat()
	{
		return endLat;
	}
	
	public GoogleParserBuilder endLat(double endLat)
	{
		this.endLat = endLat;
		return returnSelf();
	}
	
	public double getStartLng()
	{
		return startLng;
	}
	
	public GoogleParserBuilder startLng(double startLng)
	{
		this.startLng = startLng;
		return returnSelf();
	}
	
	public double getEndLng()
	{
		return endLng;
	}
	
	public GoogleParserBuilder endLng(double endLng)
	{
		this.endLng = endLng;
		return returnSelf();
	}
	
	public GoogleParserBuilder useKey(boolean useKey)
	{
		this.useKey = useKey;
		return returnSelf();
	}
	
	public GoogleParser build()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(url);
		// Coordinates are written with Double's toString and start with & because the base URL
		// already has a query string. For example, startLat -23.5 and startLng -46.6 give
		// &origin=-23.5,-46.6. Coordinates never set stay 0.0.
		sb.append("&origin=" + startLat + "," + startLng);
		sb.append("&destination=" + endLat + "," + endLng);
		// The key parameter is added unless useKey(false) was called, since useKey starts true.
		if (useKey)
		{
			sb.append("&key=" + key);
		}
		
		return new GoogleParser(sb.toString());
	}
}
