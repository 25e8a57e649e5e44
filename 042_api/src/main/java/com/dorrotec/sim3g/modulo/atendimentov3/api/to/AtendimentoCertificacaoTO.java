/*
 * Mutable carrier for two BigDecimal distances, a boolean flag, and three BigDecimal coordinates.
 * Four constructors fill progressively more fields. Anything not passed stays null, or false for
 * possuiPontoSede, so readers must allow for null distances and coordinates.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.math.BigDecimal;

public class AtendimentoCertificacaoTO {

	private BigDecimal distanciaMaxima;
	private BigDecimal distancia;
	private boolean possuiPontoSede;
	/**
	 * latitude, longitude and altitude have no access modifier, so classes in this package can
	 * read and write them directly as well as through the accessors.
	 */
	BigDecimal latitude;
	BigDecimal longitude;
	BigDecimal altitude;
	
	

	public AtendimentoCertificacaoTO() {
		super();
	}

	/**
	 * Leaves possuiPontoSede false and all three coordinates null.
	 */
	public AtendimentoCertificacaoTO(BigDecimal distanciaMaxima,
			BigDecimal distancia) {
		super();
		this.distanciaMaxima = distanciaMaxima;
		this.distancia = distancia;
	}

	/**
	 * Coordinates stay null here; only the six-argument constructor sets them.
	 */
	public AtendimentoCertificacaoTO(BigDecimal distanciaMaxima, BigDecimal distancia, boolean possuiPontoSede ) {		
		this.distanciaMaxima = distanciaMaxima;
		this.distancia = distancia;
		this.possuiPontoSede = possuiPontoSede;
	}

	/**
	 * Assigns every field exactly as given; null BigDecimals are stored without checks.
	 */
	public AtendimentoCertificacaoTO(BigDecimal distanciaMaxima, 
			BigDecimal distancia,
			boolean possuiPontoSede,
			BigDecimal latitude,
			BigDecimal longitude,
			BigDecimal altitude) {	
		this.distanciaMaxima = distanciaMaxima;
		this.distancia = distancia;
		this.possuiPontoSede = possuiPontoSede;
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
		
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	public BigDecimal getAltitude() {
		return altitude;
	}

	public void setAltitude(BigDecimal altitude) {
		this.altitude = altitude;
	}

	public BigDecimal getDistanciaMaxima() {
		return distanciaMaxima;
	}

	public void setDistanciaMaxima(BigDecimal distanciaMaxima) {
		this.distanciaMaxima = distanciaMaxima;
	}

	public BigDecimal getDistancia() {
		return distancia;
	}

	public void setDistancia(BigDecimal distancia) {
		this.distancia = distancia;
	}

	/**
	 * Returns the primitive flag, so it reads false whenever neither a constructor nor the setter
	 * set it.
	 */
	public boolean getPossuiPontoSede() {
		return possuiPontoSede;
	}

	public void setPossuiPontoSede(boolean possuiPontoSede) {
		this.possuiPontoSede = possuiPontoSede;
	}
	
}
