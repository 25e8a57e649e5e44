/*
 * Holds one computed route: a numeric distance, its display text, an encoded polyline string and a
 * growing list of points.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import java.util.ArrayList;
import java.util.List;

public class Route {

	private Long distance;
	private String distanceFormated;

	private String polyline;
	private final List<WsGeoPoint> points;
	
	public Route(){
		this.points = new ArrayList<WsGeoPoint>();
	}
	
	/**
	 * Appends to the existing points rather than replacing them. The list is final and getPoints
	 * returns that same live list.
	 */
	public void addPoints(List<WsGeoPoint> points) {
		this.points.addAll(points);
	}

	public List<WsGeoPoint> getPoints() {
		return points;
	}
	
	public void setPolyline(String polyline) {
		this.polyline = polyline;
	}
	
	public String getPolyline() {
		return polyline;
	}

	public String getDistanceFormated() {
		return distanceFormated;
	}

	public void setDistanceFormated(String distanceFormated) {
		this.distanceFormated = distanceFormated;
	}

	public Long getDistance() {
		return distance;
	}

	public void setDistance(Long distance) {
		this.distance = distance;
	}
}
