/*
 * Transfer object for one recorded productivity item, tying a value and a period code to the
 * productivity, metric, user, partner and location ids it belongs to, all as strings.
 */
package com.dorrotec.sim3g.modulo.produtividade.api.to.item;

public class ProdutividadeItemTO {
	private String idProdutividadeItem;
	private String valor;
	/**
	 * Same name as the String sglPeriodo argument of the facade query, so both carry the period as
	 * text.
	 */
	private String sglPeriodo;
	private String idProdutividade;
	private String idProdutividadeMetrica;
	/**
	 * Ids here are strings while the facade takes idUsuario as a primitive long and idParceiro as
	 * a Long, so values must be converted when moving between the two.
	 */
	private String idUsuario;
	private String idParceiro;
	private String idLocal;
	
	public String getIdProdutividadeItem() {
		return idProdutividadeItem;
	}
	
	public void setIdProdutividadeItem(String idProdutividadeItem) {
		this.idProdutividadeItem = idProdutividadeItem;
	}
	
	public String getValor() {
		return valor;
	}
	
	public void setValor(String valor) {
		this.valor = valor;
	}
	
	public String getSglPeriodo() {
		return sglPeriodo;
	}
	
	public void setSglPeriodo(String sglPeriodo) {
		this.sglPeriodo = sglPeriodo;
	}
	
	public String getIdProdutividade() {
		return idProdutividade;
	}
	
	public void setIdProdutividade(String idProdutividade) {
		this.idProdutividade = idProdutividade;
	}
	

	public String getIdProdutividadeMetrica() {
		return idProdutividadeMetrica;
	}

	public void setIdProdutividadeMetrica(String idProdutividadeMetrica) {
		this.idProdutividadeMetrica = idProdutividadeMetrica;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	public String getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(String idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	public String getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(String idLocal) {
		this.idLocal = idLocal;
	}
	
}
