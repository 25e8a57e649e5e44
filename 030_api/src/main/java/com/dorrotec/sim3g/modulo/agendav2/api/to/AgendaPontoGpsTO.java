/*
 * Holds one GPS point tied to an agenda entry. pk and agenda are primitive longs that default to
 * zero, while lat, lng and altitude are BigDecimal and stay null until set. The two boolean flags,
 * both false by default, travel with the point as markers for saving changes or removing it;
 * nothing in this class acts on them.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import java.math.BigDecimal;

public class AgendaPontoGpsTO {
	
	private long pk;
	private long agenda;
	private BigDecimal lat;
	private BigDecimal lng;
	private BigDecimal altitude;
	private boolean salvarAlteracoes;
	private boolean removePontoGPS;
	
	public long getPk() {
		return pk;
	}
	public void setPk(long pk) {
		this.pk = pk;
	}
	public long getAgenda() {
		return agenda;
	}
	public void setAgenda(long agenda) {
		this.agenda = agenda;
	}
	public BigDecimal getLat() {
		return lat;
	}
	public void setLat(BigDecimal lat) {
		this.lat = lat;
	}
	public BigDecimal getLng() {
		return lng;
	}
	public void setLng(BigDecimal lng) {
		this.lng = lng;
	}
	public BigDecimal getAltitude() {
		return altitude;
	}
	public void setAltitude(BigDecimal altitude) {
		this.altitude = altitude;
	}
	public boolean isSalvarAlteracoes() {
		return salvarAlteracoes;
	}
	public void setSalvarAlteracoes(boolean salvarAlteracoes) {
		this.salvarAlteracoes = salvarAlteracoes;
	}
	public boolean isRemovePontoGPS() {
		return removePontoGPS;
	}
	public void setRemovePontoGPS(boolean removePontoGPS) {
		this.removePontoGPS = removePontoGPS;
	}
	
}
