/*
 * Holds, for one commission field named by nomeCampo, whether it may be filled when creating a
 * record and whether it may be edited.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

public class PermissaoCamposComissaoTO {

	private String nomeCampo;
	/**
	 * Primitive booleans, so both flags default to false until set.
	 */
	private boolean permiteCadastrar;
	private boolean permiteEditar;


	public String getNomeCampo() {
		return nomeCampo;
	}
	public void setNomeCampo(String nomeCampo) {
		this.nomeCampo = nomeCampo;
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




}
