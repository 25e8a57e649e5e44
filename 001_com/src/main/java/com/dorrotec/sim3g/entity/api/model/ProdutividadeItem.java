/*
 * Audited entry that stores one value of a productivity metric, tying a Produtividade and a
 * ProdutividadeMetrica to the Usuario, Parceiro and Local it concerns. The key used through
 * IPrimaryKey is idProdutividadeItem, read and written by getPK and setPK. Every reference starts
 * null and is filled only by its setter, so readers of an item must allow for absent links.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutividadeItem implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive key, so an item never given one through setPK reports 0.
	 */
	private long idProdutividadeItem;
	/**
	 * Kept as text, so any numeric use of the value needs the caller to parse it, and nothing here
	 * checks its format.
	 */
	private String valor;
	/**
	 * Period code kept as a plain string beside the value, with no format enforced here.
	 */
	private String sglPeriodo;
	private Produtividade produtividade;
	private ProdutividadeMetrica produtividadeMetrica;
	private Usuario usuario;
	private Parceiro parceiro;
	private Local local;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdProdutividadeItem();
	}

	@Override
	public void setPK(long pkValue) {
		setIdProdutividadeItem(pkValue);
	}

	public long getIdProdutividadeItem() {
		return idProdutividadeItem;
	}

	public void setIdProdutividadeItem(long idProdutividadeItem) {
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

	public Produtividade getProdutividade() {
		return produtividade;
	}

	public void setProdutividade(Produtividade produtividade) {
		this.produtividade = produtividade;
	}

	public ProdutividadeMetrica getProdutividadeMetrica() {
		return produtividadeMetrica;
	}

	public void setProdutividadeMetrica(ProdutividadeMetrica produtividadeMetrica) {
		this.produtividadeMetrica = produtividadeMetrica;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
