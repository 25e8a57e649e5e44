/*
 * Links one Colecao to several other entities as a mutable, Envers-audited bean. Each link is a
 * separate reference field that stays null until its setter runs. Callers can combine several of
 * them, such as a Local, a branch Local, a Usuario, a Parceiro, a Segmento, a TipoPedido, a
 * Produto and a GrupoProduto. The class does not check which links are present or how they relate.
 * getPK and setPK delegate to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ColecaoVinculo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idColecaoVinculo;
	/**
	 * local and localFilial share the type Local, so they are told apart only by which setter
	 * writes them; swapping the calls swaps their meaning silently.
	 */
	private Local local;
	private Local localFilial;
	private Usuario usuario;
	private Parceiro parceiro;
	private Segmento segmento;
	private TipoPedido tipoPedido;
	private Produto produto;
	/**
	 * Nothing here forces this to be non-null, so an instance can exist with no collection linked
	 * at all.
	 */
	private Colecao colecao;
	private GrupoProduto grupoProduto;
	/**
	 * Starts at 0 and changes only through its setter.
	 */
	private byte idnExportadoERP = 0;
	private String codigoERP;
	private long wsVersao;

	public long getPK() {
		return getIdColecaoVinculo();
	}

	public void setPK(long pkValue) {
		setIdColecaoVinculo(pkValue);
	}

	public long getIdColecaoVinculo() {
		return this.idColecaoVinculo;
	}

	public void setIdColecaoVinculo(long idColecaoVinculo) {
		this.idColecaoVinculo = idColecaoVinculo;
	}

	public Colecao getColecao() {
		return this.colecao;
	}

	public void setColecao(Colecao colecao) {
		this.colecao = colecao;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public TipoPedido getTipoPedido() {
		return this.tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public GrupoProduto getGrupoProduto() {
		return this.grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public byte getIdnExportadoERP() {
		return this.idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public String getCodigoERP() {
		return this.codigoERP;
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
