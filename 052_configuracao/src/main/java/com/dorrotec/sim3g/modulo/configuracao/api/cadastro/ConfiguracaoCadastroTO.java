/*
 * Mutable holder for an entity's screen permissions built by
 * ConfiguracaoCadastro.buscaConfigEntidade: its name plus view, create, edit and delete flags,
 * already converted from stored integers.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro;

public class ConfiguracaoCadastroTO {

	private String nomeEntidade;
	private boolean permiteCadastrar;
	private boolean permiteEditar;
	/**
	 * Delete permission exists only at entity level, because the per-field transfer object has no
	 * delete flag.
	 */
	private boolean permiteExcluir;
	private boolean permiteVisualizar;
	
	// gets e sets
	public String getNomeEntidade() {
		return nomeEntidade;
	}
	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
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
	public boolean isPermiteVisualizar() {
		return permiteVisualizar;
	}
	public void setPermiteVisualizar(boolean visualizar) {
		permiteVisualizar = visualizar;
	}
	
}
