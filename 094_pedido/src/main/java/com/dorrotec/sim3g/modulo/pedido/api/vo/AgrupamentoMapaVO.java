/*
 * Accumulates a BigDecimal total for one city, together with the city's description and GPS
 * coordinates, so callers can group values by city and place them on a map. The add method sums
 * further values into that total.
 */
package com.dorrotec.sim3g.modulo.pedido.api.vo;

import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.math.BigDecimal;

public class AgrupamentoMapaVO {
	
	private BigDecimal valor;

	private String descricao;
	
	private BigDecimal latitude;
 	
 	private BigDecimal longitude;

	public AgrupamentoMapaVO(Cidade cidade, BigDecimal valor) {
		this.valor = valor;
		this.descricao = cidade.getDescricao();
		PontoGps pontoGps = cidade.getPontoGps();
		// Latitude and longitude stay null when the city has no GPS point.
		if(pontoGps != null) {
			this.latitude = pontoGps.getLatitude();
			this.longitude = pontoGps.getLongitude();
		}
	}
	
	public void add(BigDecimal valor) {
		this.valor = this.valor.add(valor);
	}

	public BigDecimal getValor() {
		return valor;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}
	
	public String getDescricao() {
		return descricao;
	}

}
