/*
 * Holds one audited row made of an ordem, the text fields sglPedAnaliseParametro, descricao, cor
 * and codigoERP, a BigDecimal range from percentualInicial to percentualFinal, and a byte flag.
 * Every field is reached through plain accessors that store values without checks. getPK and setPK
 * map the IPrimaryKey contract onto idPedidoAnaliseParametro. Because of @Audited, Hibernate
 * Envers records a revision whenever Hibernate persists a change to such an object.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class PedidoAnaliseParametro implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idPedidoAnaliseParametro;
	private long ordem;
	private String sglPedAnaliseParametro;
	private String descricao;
	private String cor;
	/**
	 * Nothing here checks that percentualInicial is not above percentualFinal, or that either is
	 * non-null. Callers holding a range such as 10 to 25 must keep the order themselves.
	 */
	private BigDecimal percentualInicial;
	private BigDecimal percentualFinal;
	/**
	 * Set to 0 explicitly, so a new object starts with the flag cleared until
	 * setIdnRequerAprovacao changes it. As a byte it accepts any value from -128 to 127, not only
	 * 0 or 1.
	 */
	private byte idnRequerAprovacao = 0;
	private long wsVersao;
	private String codigoERP;

	@Override
	public long getPK() {
		return getIdPedidoAnaliseParametro();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdPedidoAnaliseParametro(pkValue);
	}

	public void setIdPedidoAnaliseParametro(final long idPedidoAnaliseParametro) {
		this.idPedidoAnaliseParametro = idPedidoAnaliseParametro;
	}

	public long getIdPedidoAnaliseParametro() {
		return this.idPedidoAnaliseParametro;
	}

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setCor(final String cor) {
		this.cor = cor;
	}

	public String getCor() {
		return this.cor;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setSglPedAnaliseParametro(final String sglPedAnaliseParametro) {
		this.sglPedAnaliseParametro = sglPedAnaliseParametro;
	}

	public String getSglPedAnaliseParametro() {
		return this.sglPedAnaliseParametro;
	}

	public void setPercentualInicial(final BigDecimal percentualInicial) {
		this.percentualInicial = percentualInicial;
	}

	public BigDecimal getPercentualInicial() {
		return this.percentualInicial;
	}

	public void setPercentualFinal(final BigDecimal percentualFinal) {
		this.percentualFinal = percentualFinal;
	}

	public BigDecimal getPercentualFinal() {
		return this.percentualFinal;
	}

	public void setIdnRequerAprovacao(byte idnRequerAprovacao) {
		this.idnRequerAprovacao = idnRequerAprovacao;
	}

	public byte getIdnRequerAprovacao() {
		return this.idnRequerAprovacao;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
