/*
 * Holds one location type as a plain bean with a numeric key, a description, a boolean
 * availability flag and a short code. It has no entity conversion and no behaviour beyond its
 * getters and setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

public class TipoLocalTO 
{
	/**
	 * Boxed, so it is null after the no-argument constructor.
	 */
	private Integer chave;
	private String descricao;
	private boolean disponivelCadastro;
	private String sglTipoLocal;
	
	public TipoLocalTO()
	{}
	
	public TipoLocalTO(Integer chave, String descricao, boolean disponivelCadastro, String sglTipoLocal)
	{
		this.chave = chave;
		this.descricao = descricao;
		this.disponivelCadastro = disponivelCadastro;
		this.sglTipoLocal = sglTipoLocal;
	}

	public Integer getChave() {
		return chave;
	}

	public void setChave(Integer chave) {
		this.chave = chave;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public boolean isDisponivelCadastro() {
		return disponivelCadastro;
	}

	public void setDisponivelCadastro(boolean disponivelCadastro) {
		this.disponivelCadastro = disponivelCadastro;
	}

	public String getSglTipoLocal() {
		return sglTipoLocal;
	}

	public void setSglTipoLocal(String sglTipoLocal) {
		this.sglTipoLocal = sglTipoLocal;
	}
	
}
