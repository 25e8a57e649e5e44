/*
 * Transfer object describing a productivity entry by id and description, plus the id of a superior
 * entry, letting entries reference a parent; every field is a string.
 */
package com.dorrotec.sim3g.modulo.produtividade.api.to;

public class ProdutividadeTO {
	private String idProdutividade;
	private String descricao;
	/**
	 * Holds the parent's id as a string rather than an object link, and stays null until set since
	 * no default is assigned.
	 */
	private String idProdutividadeSuperior;
	
	public String getIdProdutividade() {
		return idProdutividade;
	}
	public void setIdProdutividade(String idProdutividade) {
		this.idProdutividade = idProdutividade;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getIdProdutividadeSuperior() {
		return idProdutividadeSuperior;
	}
	public void setIdProdutividadeSuperior(String idProdutividadeSuperior) {
		this.idProdutividadeSuperior = idProdutividadeSuperior;
	}
	
}
