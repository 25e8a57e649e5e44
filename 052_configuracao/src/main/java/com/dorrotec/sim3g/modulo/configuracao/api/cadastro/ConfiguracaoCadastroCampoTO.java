/*
 * Mutable holder for one field's screen configuration as filled by ConfiguracaoCadastro: name,
 * label, view/create/edit flags, required flag, order and a validation component code.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro;

public class ConfiguracaoCadastroCampoTO {

	private String nome;
	private String label;
	private boolean permiteVisualizar;
	private boolean permiteCadastrar;
	private boolean permiteEditar;
	/**
	 * Depends on the mode the object was built for: it copies the edit flag in edit mode and the
	 * create flag otherwise, unlike the fixed permiteEditar and permiteCadastrar.
	 */
	private boolean editavel;
	private boolean obrigatorio;
	private long ordem;
	private String sglComponenteValidacao;
	
	// gets e sets
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getSglComponenteValidacao() {
		return sglComponenteValidacao;
	}
	public void setSglComponenteValidacao(String sglComponenteValidacao) {
		this.sglComponenteValidacao = sglComponenteValidacao;
	}
	public boolean isPermiteVisualizar() {
		return permiteVisualizar;
	}
	public void setPermiteVisualizar(boolean visualizar) {
		permiteVisualizar = visualizar;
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
	public boolean isEditavel() {
		return this.editavel;
	}
	/**
	 * Returns the same value as isEditavel under a get-prefixed name.
	 */
	public boolean getIsEditavel() {
		return this.editavel;
	}
	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}
	public boolean isObrigatorio() {
		return obrigatorio;
	}
	public void setObrigatorio(boolean obrigatorio) {
		this.obrigatorio = obrigatorio;
	}
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	
}
