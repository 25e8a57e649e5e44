package com.dorrotec.sim3g.modulo.rota.android.api;

import com.google.android.maps.GeoPoint;

/**
 * Ponto de uma rota decodificada da API de direcoes, em micrograus (graus * 1E6). E um GeoPoint,
 * entao pode ser projetado direto no mapa.
 */
public class WsGeoPoint extends GeoPoint {

	public WsGeoPoint(int latitudeE6, int longitudeE6) {
		super(latitudeE6, longitudeE6);
	}
}
