package com.dorrotec.android.util.location;

/**
 * Configuracao do LocationTracker: provedores usados, intervalo minimo (ms) e distancia minima
 * (metros) entre atualizacoes, e o tempo (ms) apos o qual, sem nenhuma posicao, a escuta para e
 * onTimeout e chamado (0 ou menos = sem limite).
 */
public class TrackerSettings {

	private boolean useGPS = true;
	private boolean useNetwork = true;
	private boolean usePassive = true;
	private long timeBetweenUpdates = 5 * 60 * 1000;
	private float metersBetweenUpdates = 100;
	private int timeout = 60 * 1000;

	public TrackerSettings setUseGPS(boolean useGPS) {
		this.useGPS = useGPS;
		return this;
	}

	public TrackerSettings setUseNetwork(boolean useNetwork) {
		this.useNetwork = useNetwork;
		return this;
	}

	public TrackerSettings setUsePassive(boolean usePassive) {
		this.usePassive = usePassive;
		return this;
	}

	public TrackerSettings setTimeBetweenUpdates(long timeBetweenUpdates) {
		this.timeBetweenUpdates = timeBetweenUpdates;
		return this;
	}

	public TrackerSettings setMetersBetweenUpdates(float metersBetweenUpdates) {
		this.metersBetweenUpdates = metersBetweenUpdates;
		return this;
	}

	public TrackerSettings setTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}

	boolean shouldUseGPS() {
		return useGPS;
	}

	boolean shouldUseNetwork() {
		return useNetwork;
	}

	boolean shouldUsePassive() {
		return usePassive;
	}

	long getTimeBetweenUpdates() {
		return timeBetweenUpdates;
	}

	float getMetersBetweenUpdates() {
		return metersBetweenUpdates;
	}

	int getTimeout() {
		return timeout;
	}
}
