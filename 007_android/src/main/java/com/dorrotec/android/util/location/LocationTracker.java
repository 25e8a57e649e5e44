/*
 * Abstract location listener: a subclass supplies onLocationFound and onTimeout, and callers drive
 * it with startListening and stopListening. startListening registers with every enabled provider
 * chosen in TrackerSettings and posts a timeout on the main-thread Handler. The flags escutando
 * and posicaoEncontrada, shared by the callbacks and the timeout Runnable, decide whether a fix is
 * delivered and whether the timeout still fires. Updates keep arriving after the first fix until
 * stopListening is called.
 */
package com.dorrotec.android.util.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Escuta a posicao pelos provedores pedidos no TrackerSettings que estiverem ligados e entrega
 * cada posicao em onLocationFound, na thread de tela. Se nenhuma posicao chegar dentro do
 * timeout, para de escutar e chama onTimeout.
 */
public abstract class LocationTracker implements LocationListener {

	private final LocationManager locationManager;
	private final TrackerSettings settings;
	/**
	 * Bound to the main looper, so the timeout runs on the UI thread, the same thread as the
	 * location callbacks registered below.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean escutando;
	private boolean posicaoEncontrada;

	private final Runnable tempoEsgotado = new Runnable() {
		@Override
		public void run() {
			// A fix that arrives before the delay leaves the Runnable posted but harmless, because
			// posicaoEncontrada is then true.
			if (escutando && !posicaoEncontrada) {
				stopListening();
				onTimeout();
			}
		}
	};

	public LocationTracker(Context context, TrackerSettings settings) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.settings = settings;
	}

	public abstract void onLocationFound(Location location);

	public abstract void onTimeout();

	/**
	 * Comeca a escutar. Chamado de novo enquanto ja escuta, nao faz nada.
	 */
	@SuppressLint("MissingPermission")
	public void startListening() {
		// Prevents a second registration and a second timeout post while already listening.
		if (escutando) {
			return;
		}
		List<String> provedores = new ArrayList<String>();
		if (settings.shouldUseGPS()) {
			provedores.add(LocationManager.GPS_PROVIDER);
		}
		if (settings.shouldUseNetwork()) {
			provedores.add(LocationManager.NETWORK_PROVIDER);
		}
		if (settings.shouldUsePassive()) {
			provedores.add(LocationManager.PASSIVE_PROVIDER);
		}
		// Both flags reset before registering, so a restart after stopListening or a timeout
		// starts a fresh wait.
		escutando = true;
		posicaoEncontrada = false;
		for (String provedor : provedores) {
			// Disabled providers are skipped; if none are enabled, no update arrives and only the
			// timeout, when set, reports back.
			if (locationManager.isProviderEnabled(provedor)) {
				// The caller must already hold the location permission; without it,
				// requestLocationUpdates throws SecurityException.
				locationManager.requestLocationUpdates(provedor, settings.getTimeBetweenUpdates(), settings.getMetersBetweenUpdates(), this,
						Looper.getMainLooper());
			}
		}
		// A timeout of 0 or less posts nothing, so the tracker listens until stopListening is
		// called.
		if (settings.getTimeout() > 0) {
			handler.postDelayed(tempoEsgotado, settings.getTimeout());
		}
	}

	/**
	 * Can be called when not listening: removing an absent callback or listener does nothing.
	 */
	public void stopListening() {
		escutando = false;
		handler.removeCallbacks(tempoEsgotado);
		locationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		// Ignores callbacks that were already queued when stopListening ran.
		if (!escutando) {
			return;
		}
		posicaoEncontrada = true;
		onLocationFound(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
