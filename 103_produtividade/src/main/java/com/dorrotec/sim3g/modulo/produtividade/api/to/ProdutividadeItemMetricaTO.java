/*
 * Transfer object for one productivity metric: a productivity id, its value, a metric description
 * and an order position, all carried as plain strings.
 */
package com.dorrotec.sim3g.modulo.produtividade.api.to;

public class ProdutividadeItemMetricaTO {
	private String idProdutividade;
	private String valor;
	private String descricaoMetrica;
	/**
	 * Order is stored as text, so a plain string comparison puts "10" before "9"; numeric ordering
	 * needs the value parsed first.
	 */
	private String ordemMetrica;
	
	public String getIdProdutividade() {
		return idProdutividade;
	}
	
	public void setIdProdutividade(String idProdutividade) {
		this.idProdutividade = idProdutividade;
	}
	
	public String getValor() {
		return valor;
	}
	
	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getDescricaoMetrica() {
		return this.descricaoMetrica;
	}
	
	public void setDescricaoMetrica(String descricaoMetrica) {
		this.descricaoMetrica = descricaoMetrica;
	}

	public String getOrdemMetrica() {
		return this.ordemMetrica;
	}
	
	public void setOrdemMetrica(String ordemMetrica) {
		this.ordemMetrica = ordemMetrica;
	}
}
