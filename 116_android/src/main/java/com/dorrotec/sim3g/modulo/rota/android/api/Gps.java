package com.dorrotec.sim3g.modulo.rota.android.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.math.BigDecimal;

/**
 * Posicao atual do aparelho para as telas de rota, pelos provedores GPS e rede que estiverem
 * ligados, e distancia em linha reta entre dois pontos.
 */
public class Gps implements LocationListener {

	private final LocationManager locationManager;
	private Location location;
	private boolean escutando;

	public Gps(Context context) {
		locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Na primeira chamada passa a escutar os provedores ligados e parte da ultima posicao
	 * conhecida; depois devolve a posicao mais recente recebida.
	 */
	@SuppressLint("MissingPermission")
	public synchronized Location getLocation() {
		if (!escutando) {
			escutando = true;
			for (String provedor : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
				if (locationManager.isProviderEnabled(provedor)) {
					locationManager.requestLocationUpdates(provedor, 0, 0, this, Looper.getMainLooper());
					Location ultima = locationManager.getLastKnownLocation(provedor);
					if (ultima != null && (location == null || ultima.getTime() > location.getTime())) {
						location = ultima;
					}
				}
			}
		}
		return location;
	}

	/**
	 * Distancia em linha reta, em metros, entre dois pontos dados em graus.
	 */
	public float distanciaLinhaReta(double lat1, double lng1, double lat2, double lng2) {
		float[] resultado = new float[1];
		Location.distanceBetween(lat1, lng1, lat2, lng2, resultado);
		return resultado[0];
	}

	/**
	 * Mesma distancia, com o destino como vem dos TOs de rota.
	 */
	public float distanciaLinhaReta(double lat1, double lng1, BigDecimal lat2, BigDecimal lng2) {
		return distanciaLinhaReta(lat1, lng1, lat2.doubleValue(), lng2.doubleValue());
	}

	public synchronized void onLocationChanged(Location location) {
		this.location = location;
		locationManager.removeUpdates(this);
		escutando = false;
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onProviderDisabled(String provider) {
	}
}
