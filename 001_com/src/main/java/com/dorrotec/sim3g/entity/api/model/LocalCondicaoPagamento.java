/*
 * Audited entity linking a Local to a CondicaoPagamento. It can also link a user, a second Local
 * in localFilial, a Segmento, Parceiro, GrupoCondPagto, TabelaPreco and TipoPedido, and it holds a
 * rate value and a deadline value. Every member is a plain field accessor with no checks, so any
 * reference or BigDecimal may be null. Only getPK and setPK add behaviour: they forward to the
 * idLocalCondicaoPagamento accessors for callers that handle entities through IPrimaryKey.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class LocalCondicaoPagamento implements IPrimaryKey, IIdnPadrao {

	private static final long serialVersionUID = 1L;	
	
	private long idLocalCondicaoPagamento;
	private Local local;
	private CondicaoPagamento condicaoPagamento;
	private String codigoERP;
	private Usuario usuario;
	private Local localFilial;
	private byte idnRegraEspecial;
	/**
	 * The explicit 0 matches the byte default, so a new row starts with idnPadrao 0 unless
	 * setIdnPadrao changes it. Callers read the value through IIdnPadrao.
	 */
	private byte idnPadrao = 0;
	private Segmento segmento;
	private Parceiro parceiro;
	/**
	 * The field name starts with a capital letter, but the accessors are getPercentualJuros and
	 * setPercentualJuros, so the accessor-based property name is percentualJuros.
	 */
	private BigDecimal PercentualJuros;
	private long wsVersao;
	/**
	 * A BigDecimal rather than an integer type, so fractional values are kept exactly as given. No
	 * scale or range is enforced here.
	 */
	private BigDecimal prazoMaximo;
	private GrupoCondPagto grupoCondPagto;
	private TabelaPreco tabelaPreco;
	private TipoPedido tipoPedido;
	
	public long getIdLocalCondicaoPagamento() {
		return idLocalCondicaoPagamento;
	}
	public void setIdLocalCondicaoPagamento(long idLocalCondicaoPagamento) {
		this.idLocalCondicaoPagamento = idLocalCondicaoPagamento;
	}
	public Local getLocal() {
		return local;
	}
	public void setLocal(Local local) {
		this.local = local;
	}
	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}
	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	
	/**
	 * Forwarding to the id accessors keeps the generic key and idLocalCondicaoPagamento holding
	 * the same value.
	 */
	@Override
	public long getPK() {
		return getIdLocalCondicaoPagamento();
	}
	@Override
	public void setPK(long id) {
		setIdLocalCondicaoPagamento(id);
	}
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	public Local getLocalFilial() {
		return localFilial;
	}
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}
	public byte getIdnRegraEspecial() {
		return idnRegraEspecial;
	}
	public void setIdnRegraEspecial(byte idnRegraEspecial) {
		this.idnRegraEspecial = idnRegraEspecial;
	}
	public byte getIdnPadrao() {
		return idnPadrao;
	}
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}
	public Segmento getSegmento() {
		return segmento;
	}
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}
	public Parceiro getParceiro() {
		return parceiro;
	}
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	public BigDecimal getPercentualJuros() {
		return PercentualJuros;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so the assignment
	 * needs no this qualifier.
	 */
	public void setPercentualJuros(BigDecimal percentualJuros) {
		PercentualJuros = percentualJuros;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	public BigDecimal getPrazoMaximo() {
		return prazoMaximo;
	}
	public void setPrazoMaximo(BigDecimal prazoMaximo) {
		this.prazoMaximo = prazoMaximo;
	}
	public GrupoCondPagto getGrupoCondPagto() {
		return grupoCondPagto;
	}
	public void setGrupoCondPagto(GrupoCondPagto grupoCondPagto) {
		this.grupoCondPagto = grupoCondPagto;
	}
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}
	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}
	
	
}
