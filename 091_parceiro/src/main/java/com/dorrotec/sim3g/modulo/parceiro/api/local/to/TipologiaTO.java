/*
 * Plain holder with no logic; the all-argument constructor is the only place that converts a
 * value.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

/**
 * A tipologia as the tipologia searches list it: key, description, code and sigla.
 */
public class TipologiaTO {

	/**
	 * Primitive int, so an unset key reads 0 rather than null.
	 */
	private int chave;
	private String descricao;
	private String codigo;
	private String sglTipologia;

	public TipologiaTO() {
	}

	/**
	 * chave arrives as an Integer and is unboxed into the int field, so passing null throws
	 * NullPointerException.
	 */
	public TipologiaTO(Integer chave, String descricao, String codigo, String sglTipologia) {
		this.chave = chave;
		this.descricao = descricao;
		this.codigo = codigo;
		this.sglTipologia = sglTipologia;
	}

	public int getChave() {
		return chave;
	}

	public void setChave(int chave) {
		this.chave = chave;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getSglTipologia() {
		return sglTipologia;
	}

	public void setSglTipologia(String sglTipologia) {
		this.sglTipologia = sglTipologia;
	}
}
