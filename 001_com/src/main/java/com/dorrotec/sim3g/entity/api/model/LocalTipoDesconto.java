/*
 * Holds one audited record that ties a Local to a TipoDesconto, alongside references to a second
 * Local, partner, partner group, segment, tipology, price table, charge type, payment condition,
 * order type, operation and user. Every accessor reads or writes its field directly with no
 * checks, so any reference may be null and nothing here relates the fields to one another. The
 * remaining data are an ERP code, a default flag and a version number.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalTipoDesconto implements IPrimaryKey, IIdnPadrao {
	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private CondicaoPagamento condicaoPagamento;
	private GrupoParceiro grupoParceiro;
	/**
	 * Primitive key that stays 0 on a new instance until setIdLocalTipoDesconto or setPK assigns
	 * it.
	 */
	private long idLocalTipoDesconto;
	private Local local;
	/**
	 * A second Local reference, kept separate from local; since both are typed Local, they can
	 * point at the same object.
	 */
	private Local localFilial;
	private Operacao operacao;
	private Parceiro parceiro;
	private Segmento segmento;
	private TabelaPreco tabelaPreco;
	private TipoCobranca tipoCobranca;
	private TipoDesconto tipoDesconto;
	private TipoPedido tipoPedido;
	private Tipologia tipologia;
	private Usuario usuario;
	/**
	 * Primitive long, so it reads 0 until set; it is only stored and returned here.
	 */
	private long wsVersao;
	/**
	 * Explicitly starts at 0, so getIdnPadrao returns 0 on a new record until setIdnPadrao is
	 * called.
	 */
	private byte idnPadrao = 0;

	/**
	 * Generic key accessor that goes through getIdLocalTipoDesconto, while setPK goes through
	 * setIdLocalTipoDesconto, so both paths share one field: after setPK(42) each getter returns
	 * 42.
	 */
	public long getPK() {
		return getIdLocalTipoDesconto();
	}

	public void setPK(long pkValue) {
		setIdLocalTipoDesconto(pkValue);
	}

	public long getIdLocalTipoDesconto() {
		return idLocalTipoDesconto;
	}

	public void setIdLocalTipoDesconto(long idLocalTipoDesconto) {
		this.idLocalTipoDesconto = idLocalTipoDesconto;
	}

	public TipoDesconto getTipoDesconto() {
		return tipoDesconto;
	}

	public void setTipoDesconto(TipoDesconto tipoDesconto) {
		this.tipoDesconto = tipoDesconto;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public TipoCobranca getTipoCobranca() {
		return tipoCobranca;
	}

	public void setTipoCobranca(TipoCobranca tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Tipologia getTipologia() {
		return tipologia;
	}

	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public Operacao getOperacao() {
		return operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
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
