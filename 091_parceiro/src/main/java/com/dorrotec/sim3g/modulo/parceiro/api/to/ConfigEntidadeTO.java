/*
 * Holds the permission set for one named entity: whether records may be created, edited, deleted
 * or viewed. All four flags start false and change only through their setters. Nothing here checks
 * them against each other, so editing may be allowed while viewing is not.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

public class ConfigEntidadeTO {
	
	private String nomeEntidade;
	private boolean permiteCadastrar;
	private boolean permiteEditar;
	private boolean permiteExcluir;
	private boolean permiteVisualizar;
	
	public String getNomeEntidade() {
		return nomeEntidade;
	}
	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}
	public boolean isPermiteVisualizar() {
		return permiteVisualizar;
	}
	public void setPermiteVisualizar(boolean permiteVisualizar) {
		this.permiteVisualizar = permiteVisualizar;
	}
	public boolean isPermiteCadastrar() {
		return permiteCadastrar;
	}
	public void setPermiteCadastrar(boolean permiteCadastrar) {
		this.permiteCadastrar = permiteCadastrar;
	}
	public boolean isPermiteEditar() {
		return permiteEditar;
	}
	public void setPermiteEditar(boolean permiteEditar) {
		this.permiteEditar = permiteEditar;
	}
	public boolean isPermiteExcluir() {
		return permiteExcluir;
	}
	public void setPermiteExcluir(boolean permiteExcluir) {
		this.permiteExcluir = permiteExcluir;
	}
}
