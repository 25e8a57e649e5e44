package com.dorrotec.sim3g.modulo.gps.android.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Servico de localizacao sobre o LocationManager do Android. Escuta os provedores pedidos
 * (GPS_PROVIDER, NETWORK_PROVIDER ou os dois) e repassa cada evento ao ouvinte registrado,
 * com o provedor convertido para as constantes de ILocationService. Ha um ouvinte por vez:
 * addListener(null) desliga o ouvinte atual.
 */
public class LocationService implements ILocationService {

	private LocationManager locationManager;
	private ILocationServiceListener listener;
	private Location location;
	private int provider = NO_PROVIDER;
	private int minTimeUpdates;
	private int minDistanceUpdates;
	private boolean gpsAssistedByNetwork;
	private boolean trackEnabled;
	private String trackServerIp;

	private final ProviderListener gpsListener = new ProviderListener();
	private final ProviderListener networkListener = new ProviderListener();

	public void addListener(ILocationServiceListener listener) {
		this.listener = listener;
	}

	public void startLocationService(Context context, int providerType, int minTimeUpdates, int minDistanceUpdates) {
		startLocationService(context, providerType, minTimeUpdates, minDistanceUpdates, false);
	}

	/**
	 * Liga (ou religa com os novos intervalos) cada provedor pedido. Um provedor desligado no
	 * aparelho e informado ao ouvinte com sucesso false (a tela pede para liga-lo). Com gpsAssistedByNetwork, o provedor de
	 * rede tambem e escutado junto com o GPS.
	 */
	@SuppressLint("MissingPermission")
	public void startLocationService(Context context, int providerType, int minTimeUpdates, int minDistanceUpdates,
			boolean gpsAssistedByNetwork) {
		this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		this.minTimeUpdates = minTimeUpdates;
		this.minDistanceUpdates = minDistanceUpdates;
		this.gpsAssistedByNetwork = gpsAssistedByNetwork;

		int pedidos = providerType;
		if (gpsAssistedByNetwork && (providerType & GPS_PROVIDER) != 0) {
			pedidos |= NETWORK_PROVIDER;
		}
		if ((pedidos & GPS_PROVIDER) != 0) {
			iniciaProvedor(GPS_PROVIDER);
		}
		if ((pedidos & NETWORK_PROVIDER) != 0) {
			iniciaProvedor(NETWORK_PROVIDER);
		}
	}

	@SuppressLint("MissingPermission")
	private void iniciaProvedor(int tipo) {
		ProviderListener ouvinte = getProviderListener(tipo);
		String nome = getProviderName(tipo);
		locationManager.removeUpdates(ouvinte);
		provider &= ~tipo;
		boolean ligado = locationManager.isProviderEnabled(nome);
		// Escuta mesmo desligado, para receber onProviderEnabled quando o usuario ligar.
		locationManager.requestLocationUpdates(nome, minTimeUpdates, minDistanceUpdates, ouvinte, Looper.getMainLooper());
		provider |= tipo;
		if (listener != null) {
			listener.onProviderServiceStatusChanged(tipo, ILocationServiceListener.STARTED, ligado);
		}
	}

	public void stopLocationService(int providerType) throws LocationServiceException {
		try {
			if ((providerType & GPS_PROVIDER) != 0) {
				paraProvedor(GPS_PROVIDER);
			}
			if ((providerType & NETWORK_PROVIDER) != 0) {
				paraProvedor(NETWORK_PROVIDER);
			}
		} catch (RuntimeException e) {
			throw new LocationServiceException("Nao foi possivel parar o servico de localizacao", e);
		}
	}

	private void paraProvedor(int tipo) {
		if (locationManager != null) {
			locationManager.removeUpdates(getProviderListener(tipo));
		}
		provider &= ~tipo;
		if (listener != null) {
			listener.onProviderServiceStatusChanged(tipo, ILocationServiceListener.STOPED, true);
		}
	}

	/**
	 * A ultima posicao recebida; antes da primeira, a ultima conhecida pelo aparelho nos
	 * provedores em uso.
	 */
	@SuppressLint("MissingPermission")
	public Location getLocation() {
		if (location == null && locationManager != null) {
			if ((provider & GPS_PROVIDER) != 0) {
				location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			if (location == null && (provider & NETWORK_PROVIDER) != 0) {
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		}
		return location;
	}

	public int getProvider() {
		return provider;
	}

	public void stopLocationServices() {
		if (locationManager != null) {
			locationManager.removeUpdates(gpsListener);
			locationManager.removeUpdates(networkListener);
		}
		provider = NO_PROVIDER;
		stopLocationTrack();
	}

	public int getMinDistanceUpdates() {
		return minDistanceUpdates;
	}

	public int getMinTimeUpdates() {
		return minTimeUpdates;
	}

	public boolean isTrackEnabled() {
		return trackEnabled;
	}

	public boolean isGpsAssistedByNetwork() {
		return gpsAssistedByNetwork;
	}

	/**
	 * Passa a entregar cada posicao recebida tambem em onLocationTracked, com o ip do servidor
	 * de rastreamento.
	 */
	public void startLocationTrack(String ip) {
		trackServerIp = ip;
		trackEnabled = true;
		if (listener != null) {
			listener.onTrackServiceStatusChanged(ILocationServiceListener.STARTED, null);
		}
	}

	public void stopLocationTrack() {
		if (trackEnabled) {
			trackEnabled = false;
			if (listener != null) {
				listener.onTrackServiceStatusChanged(ILocationServiceListener.STOPED, null);
			}
		}
	}

	public String serviceTrackServerIp() {
		return trackServerIp;
	}

	private ProviderListener getProviderListener(int tipo) {
		return tipo == GPS_PROVIDER ? gpsListener : networkListener;
	}

	private static String getProviderName(int tipo) {
		return tipo == GPS_PROVIDER ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
	}

	private static int convertProvider(String nome) {
		if (LocationManager.GPS_PROVIDER.equals(nome)) {
			return GPS_PROVIDER;
		}
		if (LocationManager.NETWORK_PROVIDER.equals(nome)) {
			return NETWORK_PROVIDER;
		}
		return NO_PROVIDER;
	}

	/**
	 * Ouvinte do LocationManager para um provedor; repassa os eventos ao ouvinte do servico.
	 */
	private class ProviderListener implements LocationListener {

		public void onLocationChanged(Location novaLocalizacao) {
			location = novaLocalizacao;
			if (listener != null) {
				listener.onLocationChanged(novaLocalizacao);
				if (trackEnabled) {
					listener.onLocationTracked(novaLocalizacao, trackServerIp);
				}
			}
		}

		public void onStatusChanged(String nome, int status, Bundle extras) {
			if (listener != null) {
				listener.onStatusChanged(convertProvider(nome), status, extras);
			}
		}

		public void onProviderEnabled(String nome) {
			if (listener != null) {
				listener.onProviderEnabled(convertProvider(nome));
			}
		}

		public void onProviderDisabled(String nome) {
			if (listener != null) {
				listener.onProviderDisabled(convertProvider(nome));
			}
		}
	}
}
