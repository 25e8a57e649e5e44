/*
 * Fetches a driving route as JSON from the Google Directions web service, at a URL fixed when the
 * object is built, and turns it into a Route holding the total distance and the decoded map
 * points. parse() opens the connection and reads the whole body through convertStreamToString. It
 * then checks the top-level status and, on OK, uses only the first route's first leg, adding the
 * points of each step's encoded polyline in step order. getDistance() sends the same request again
 * by itself and reads only the leg's distance value.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.util.api.logging.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleParser
{

	/**
	 * Status strings the Directions response can carry; parse compares them ignoring case.
	 */
	protected String OK = "OK";
	
	protected String ZERO_RESULTS = "ZERO_RESULTS";
	
	protected String OVER_QUERY_LIMIT = "OVER_QUERY_LIMIT";
	
	protected String REQUEST_DENIED = "REQUEST_DENIED";
	
	protected String INVALID_REQUEST = "INVALID_REQUEST";
	
	protected String UNKNOWN_ERROR = "UNKNOWN_ERROR";
	
	protected URL feedUrl;
	
	/**
	 * A malformed URL leaves feedUrl null, so openConnection in parse or getDistance throws and
	 * ends in their catch blocks.
	 */
	public GoogleParser(String feedUrl)
	{
		try
		{
			this.feedUrl = new URL(feedUrl);
		}
		catch (MalformedURLException e)
		{
		}
	}
	
	public Route parse()
	{
		return parse(true);
	}

	/**
	 * podeRepetir allows one retry: the public parse() passes true and the retry passes false, so
	 * at most two requests are sent. Any status other than OK, UNKNOWN_ERROR and OVER_QUERY_LIMIT,
	 * such as ZERO_RESULTS, returns an empty Route.
	 */
	private Route parse(boolean podeRepetir)
	{
		Route route = new Route();
		try
		{
			URLConnection urlConnection = feedUrl.openConnection();
			String result = convertStreamToString(urlConnection.getInputStream());
			JSONObject json = new JSONObject(result);
			String jsonStatus = (String) json.get("status");
			if (jsonStatus.equalsIgnoreCase(OK))
			{
				JSONObject leg = json.getJSONArray("routes").getJSONObject(0)
						.getJSONArray("legs").getJSONObject(0);
				Long distanceLong = leg.getJSONObject("distance").getLong("value");
				
				route.setDistance(distanceLong);
				
				String distanceFormated = leg.getJSONObject("distance").getString("text");
				
				route.setDistanceFormated(distanceFormated);
				
				JSONArray steps = leg.getJSONArray("steps");
				int numSteps = steps.length();
				// decodifica cada passo em pontos
				for (int i = 0; i < numSteps; i++)
				{
					route.addPoints(decodePolyLine(steps.getJSONObject(i).getJSONObject("polyline")
							.getString("points")));
				}
			}
			else if (jsonStatus.equalsIgnoreCase(UNKNOWN_ERROR)
					|| jsonStatus.equalsIgnoreCase(OVER_QUERY_LIMIT))
			{
				// Repeats the whole request once, and the result of that call replaces route.
				if (podeRepetir)
				{
					route = parse(false);
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, including a field missing from the JSON, is logged and passed to the
			// handler. The Route built so far is still returned, so it may hold the points of only
			// some steps.
			Log.getLogger(getClass()).error(e.getMessage(), e);
			AndroidExceptionHandler.handle(e);
		}
		
		return route;
	}
	
	/**
	 * Sends its own request, separate from parse, and checks no status. If the response has no
	 * routes or the call fails, it returns 0.
	 */
	public int getDistance()
	{
		
		int iDistance = 0;
		
		try
		{
			URLConnection urlConnection = feedUrl.openConnection();
			String result = convertStreamToString(urlConnection.getInputStream());
			JSONObject json = new JSONObject(result);
			JSONObject leg = json.getJSONArray("routes").getJSONObject(0).getJSONArray("legs")
					.getJSONObject(0);
			iDistance = leg.getJSONObject("distance").getInt("value");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return iDistance;
	}
	
	/**
	 * readLine drops line terminators, so the lines are joined without newlines. An IOException
	 * mid-read returns what was read so far, and the stream is closed in every case.
	 */
	private String convertStreamToString(InputStream input)
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		StringBuilder sBuf = new StringBuilder();
		String line = "";
		
		try
		{
			while ((line = reader.readLine()) != null)
			{
				sBuf.append(line);
			}
		}
		catch (IOException e)
		{
		}
		finally
		{
			try
			{
				input.close();
			}
			catch (IOException e)
			{
			}
		}
		return sBuf.toString();
	}
	
	/**
	 * Decodifica uma polyline codificada da API de direções do Google em pontos.
	 * */
	private List<WsGeoPoint> decodePolyLine(final String poly)
	{
		int len = poly.length();
		int index = 0;
		List<WsGeoPoint> decoded = new ArrayList<WsGeoPoint>();
		int lat = 0;
		int lng = 0;
		
		while (index < len)
		{
			int b;
			int shift = 0;
			int result = 0;
			do
			{
				// Each character holds 5 bits of the value plus 63, with the lower bits first. A
				// set 0x20 bit means more chunks follow.
				b = poly.charAt(index++) - 63;
				result |= (b & 0x1f) << shift;
				shift += 5;
			}
			while (b >= 0x20);
			// The lowest bit marks a negative value, stored inverted. Example: 'A' is 65, so b is
			// 2 and result is 2, which is even, giving a delta of +1. '@' gives result 1, which is
			// odd, so ~0 = -1.
			int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
			// Deltas add up, so each point is an offset from the previous one, and lat and lng
			// hold units of 1e-5 degrees.
			lat += dlat;
			
			shift = 0;
			result = 0;
			do
			{
				b = poly.charAt(index++) - 63;
				result |= (b & 0x1f) << shift;
				shift += 5;
			}
			while (b >= 0x20);
			int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
			lng += dlng;
			
			// Multiplying by 1E6/1E5, that is by 10, turns the value into microdegrees: lat
			// 3850000 (38.5°) becomes 38500000.
			int latE6 = (int) ((lat * 1E6) / 1E5);
			int lngE6 = (int) ((lng * 1E6) / 1E5);
			
			WsGeoPoint latLng = new WsGeoPoint(latE6, lngE6);
			decoded.add(latLng);
		}
		
		return decoded;
	}
}
