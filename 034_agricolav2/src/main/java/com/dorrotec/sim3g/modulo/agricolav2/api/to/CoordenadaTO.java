/*
 * Holds one latitude/longitude pair as BigDecimal, together with the id of the GPS point area it
 * belongs to, so coordinates can be grouped by that area.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Coordenada (latitude/longitude) de um ponto da área, agrupável pela área de pontos GPS.
 */
public class CoordenadaTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A Long, so it can be null when the point belongs to no area.
	 */
	private Long idPontoGpsArea;
	private BigDecimal latitude;
	private BigDecimal longitude;

	public Long getIdPontoGpsArea() {
		return idPontoGpsArea;
	}

	public void setIdPontoGpsArea(Long idPontoGpsArea) {
		this.idPontoGpsArea = idPontoGpsArea;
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

}
