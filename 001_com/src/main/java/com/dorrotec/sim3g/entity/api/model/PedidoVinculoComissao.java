/*
 * Records a commission tied to a Pedido, a Local and a Usuario: a rate, a base value, a commission
 * value, a code string, generation and payment dates, and a paid flag. The class only stores these
 * values. Nothing here derives valorComissao from valorBase and percentualComissao, so callers
 * must keep the three consistent. Envers versions each persisted property, and getPK/setPK forward
 * to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PedidoVinculoComissao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idPedidoVinculoComissao;

	/**
	 * Byte flag defaulting to 0. It is not tied to dataPagamento, so setting one leaves the other
	 * unchanged.
	 */
	private byte idnPago;

	/**
	 * Exact decimal. Nothing in this class fixes its scale or range.
	 */
	private BigDecimal percentualComissao;

	/**
	 * Free-form String, null until set and never validated here.
	 */
	private String sglComissao;

	private Pedido pedido;

	private Local local;

	private Usuario usuario;

	/**
	 * Stored exactly as given and never recomputed from valorBase or percentualComissao by any
	 * method here.
	 */
	private BigDecimal valorComissao;

	private BigDecimal valorBase;

	private Date dataGeracao;

	/**
	 * Like dataGeracao, this Date is returned by reference, so mutating the returned object alters
	 * this record.
	 */
	private Date dataPagamento;

	private String codigoERP;

	/**
	 * Defaults to 0, and no method here changes it except its setter.
	 */
	private long wsVersao;

	public long getPK() {
		// Delegates to the named getter, so both read paths return the same id.
		return getIdPedidoVinculoComissao();
	}

	public void setPK(long idPedidoVinculoComissao) {
		this.setIdPedidoVinculoComissao(idPedidoVinculoComissao);
	}

	public long getIdPedidoVinculoComissao() {
		return this.idPedidoVinculoComissao;
	}

	public void setIdPedidoVinculoComissao(long idPedidoVinculoComissao) {
		this.idPedidoVinculoComissao = idPedidoVinculoComissao;
	}

	public byte getIdnPago() {
		return this.idnPago;
	}

	public void setIdnPago(byte idnPago) {
		this.idnPago = idnPago;
	}

	public BigDecimal getPercentualComissao() {
		return this.percentualComissao;
	}

	public void setPercentualComissao(BigDecimal percentualComissao) {
		this.percentualComissao = percentualComissao;
	}

	public String getSglComissao() {
		return this.sglComissao;
	}

	public void setSglComissao(String sglComissao) {
		this.sglComissao = sglComissao;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public BigDecimal getValorComissao() {
		return this.valorComissao;
	}

	public void setValorComissao(BigDecimal valorComissao) {
		this.valorComissao = valorComissao;
	}

	public BigDecimal getValorBase() {
		return this.valorBase;
	}

	public void setValorBase(BigDecimal valorBase) {
		this.valorBase = valorBase;
	}

	public Date getDataGeracao() {
		return this.dataGeracao;
	}

	public void setDataGeracao(Date dataGeracao) {
		this.dataGeracao = dataGeracao;
	}

	public Date getDataPagamento() {
		return this.dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
