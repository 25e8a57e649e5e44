/*
 * Describes one block entry: a TipoBloqueio and an observacao, plus references to Local, filial
 * Local, Regiao, Usuario, Segmento, Parceiro, Produto, CondicaoPagamento, Linha, Marca and
 * TipoCobranca. Each reference is a plain field that stays null until its setter runs. Nothing
 * here requires any particular one to be set, and nothing limits which ones are combined. Envers
 * audits changes, and getPK and setPK delegate to the idBloqueio accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Bloqueio implements IPrimaryKey {

	private static final long serialVersionUID = 1L;	

	/**
	 * Starts at 0 on a new instance until setPK or setIdBloqueio assigns it.
	 */
	private long idBloqueio;
	private TipoBloqueio tipoBloqueio;
	private String observacao;
	/**
	 * local and localFilial share the Local type but are separate fields with separate accessors,
	 * so setting one leaves the other unchanged, and both may point at the same Local.
	 */
	private Local local;
	private Local localFilial;
	private Regiao regiao;
	private Usuario usuario;
	private Segmento segmento;
	private Parceiro parceiro;
	private Produto produto;
	private CondicaoPagamento condicaoPagamento;
	private Linha linha;
	private Marca marca;
	private TipoCobranca tipoCobranca;
	
	
	/**
	 * codigoERP is a free string that starts as null; wsVersao is a primitive long that starts at
	 * 0. Neither setter checks its value.
	 */
	private String codigoERP;
	private long wsVersao;
	
	public long getIdBloqueio() {
		return idBloqueio;
	}
	public void setIdBloqueio(long idBloqueio) {
		this.idBloqueio = idBloqueio;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	public Segmento getSegmento() {
		return segmento;
	}
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}
	public Local getLocal() {
		return local;
	}
	public void setLocal(Local local) {
		this.local = local;
	}
	public TipoBloqueio getTipoBloqueio() {
		return tipoBloqueio;
	}
	public void setTipoBloqueio(TipoBloqueio tipoBloqueio) {
		this.tipoBloqueio = tipoBloqueio;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public long getPK() {
		return getIdBloqueio();
	}
	public void setPK(long pkValue) {
		setIdBloqueio(pkValue);
	}
	
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	public Local getLocalFilial() {
		return localFilial;
	}
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}
	public Produto getProduto() {
		return produto;
	}
	public void setProduto(Produto produto) {
		this.produto = produto;
	}
	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}
	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}
	public Linha getLinha() {
		return linha;
	}
	public void setLinha(Linha linha) {
		this.linha = linha;
	}
	public Marca getMarca() {
		return marca;
	}
	public void setMarca(Marca marca) {
		this.marca = marca;
	}
	public TipoCobranca getTipoCobranca() {
		return tipoCobranca;
	}
	public void setTipoCobranca(TipoCobranca tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}
	public Regiao getRegiao() {
		return regiao;
	}
	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}
	
}
