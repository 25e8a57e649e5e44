/*
 * Holds one row tied to an Operacao: a sglTipoTransporte string, a BigDecimal value, a minimum and
 * maximum weight, and a byte field defaulting to 0. All of these sit behind direct getters and
 * setters. @Audited places the entity under Hibernate Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoPedidoEntrega implements IPrimaryKey {

	private long idOperacaoPedidoEntrega;
	private Operacao operacao;
	private String sglTipoTransporte;
	private BigDecimal valor;
	/**
	 * pesoMin and pesoMax are stored independently, so a pair such as 100 and 50 is accepted, and
	 * any ordering must be checked by callers.
	 */
	private BigDecimal pesoMin;
	private BigDecimal pesoMax;
	/**
	 * Starts at 0 for each new instance.
	 */
	private byte idnCargaFechada = 0;
	/**
	 * Spelled codigoErp here, with accessors getCodigoErp and setCodigoErp, so the bean property
	 * name differs in case from the codigoERP used in the sibling classes.
	 */
	private String codigoErp;
	private long wsVersao;

	/**
	 * Implements IPrimaryKey's key accessors over idOperacaoPedidoEntrega, the same field that
	 * getIdOperacaoPedidoEntrega reads, so both return 0 until a key is set.
	 */
	public long getPK() {
		return idOperacaoPedidoEntrega;
	}

	public void setPK(final long pkValue) {
		this.idOperacaoPedidoEntrega = pkValue;
	}

	public long getIdOperacaoPedidoEntrega() {
		return idOperacaoPedidoEntrega;
	}

	public void setIdOperacaoPedidoEntrega(final long idOperacaoPedidoEntrega) {
		this.idOperacaoPedidoEntrega = idOperacaoPedidoEntrega;
	}

	public String getSglTipoTransporte() {
		return sglTipoTransporte;
	}

	public void setSglTipoTransporte(final String sglTipoTransporte) {
		this.sglTipoTransporte = sglTipoTransporte;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(final BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getPesoMin() {
		return pesoMin;
	}

	public void setPesoMin(final BigDecimal pesoMin) {
		this.pesoMin = pesoMin;
	}

	public BigDecimal getPesoMax() {
		return pesoMax;
	}

	public void setPesoMax(final BigDecimal pesoMax) {
		this.pesoMax = pesoMax;
	}

	public byte getIdnCargaFechada() {
		return idnCargaFechada;
	}

	public void setIdnCargaFechada(final byte idnCargaFechada) {
		this.idnCargaFechada = idnCargaFechada;
	}

	public Operacao getOperacao() {
		return operacao;
	}

	public void setOperacao(final Operacao operacao) {
		this.operacao = operacao;
	}

	public String getCodigoErp() {
		return codigoErp;
	}

	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
