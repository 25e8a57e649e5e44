/*
 * Holds a unit of measure's id and description, with the id as a boxed Long that stays null until
 * set. Besides the plain setters it has chainable ones, and toString gives JSON only under the
 * sim3g.debug property.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;

public class CdaUnidadeMedidaTO {

	private Long idUnidadeMedida;
	private String descricao;
	public Long getIdUnidadeMedida() {
		return idUnidadeMedida;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setIdUnidadeMedida(Long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	@Override
	public String toString() {
		if (System.getProperty("sim3g.debug")==null) return super.toString();
		return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
	}
	/**
	 * Returns this so calls can chain, e.g. new
	 * CdaUnidadeMedidaTO().idUnidadeMedida(1L).descricao(d).
	 */
	public CdaUnidadeMedidaTO descricao(String descricao) {
		this.descricao = descricao;
		return this;
	}
	public CdaUnidadeMedidaTO idUnidadeMedida(Long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
		return this;
	}
	
	
}
