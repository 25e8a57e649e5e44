/*
 * Holds the result of one credit limit query: three BigDecimal amounts, a count, a limit type and
 * the limit id. Values are only stored; no method derives one amount from another or checks them
 * against each other.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class LimiteCreditoConsultaTO {

	/**
	 * Primitive fields start at 0 and stay there unless set, so an object built with the
	 * three-amount constructor reports idLimiteCredito 0 and qtdLimites 0.
	 */
	private long idLimiteCredito;
	private BigDecimal concedido;
	private BigDecimal utilizado;
	private BigDecimal disponivel;
	private int qtdLimites;
	private ComboTO tipoLimiteCredito;

	public LimiteCreditoConsultaTO() {
		super();
	}

	/**
	 * Sets only the three amounts; tipoLimiteCredito stays null, and the id and count stay 0 until
	 * their setters run.
	 */
	public LimiteCreditoConsultaTO(BigDecimal concedido, BigDecimal utilizado, BigDecimal disponivel) {
		super();
		this.concedido = concedido;
		this.utilizado = utilizado;
		this.disponivel = disponivel;
	}

	public long getIdLimiteCredito() {
		return idLimiteCredito;
	}

	public void setIdLimiteCredito(long idLimiteCredito) {
		this.idLimiteCredito = idLimiteCredito;
	}

	public BigDecimal getConcedido() {
		return concedido;
	}

	public void setConcedido(BigDecimal concedido) {
		this.concedido = concedido;
	}

	public BigDecimal getUtilizado() {
		return utilizado;
	}

	public void setUtilizado(BigDecimal utilizado) {
		this.utilizado = utilizado;
	}

	public BigDecimal getDisponivel() {
		return disponivel;
	}

	public void setDisponivel(BigDecimal disponivel) {
		this.disponivel = disponivel;
	}

	public int getQtdLimites() {
		return qtdLimites;
	}

	public void setQtdLimites(int qtdLimites) {
		this.qtdLimites = qtdLimites;
	}

	public ComboTO getTipoLimiteCredito() {
		return tipoLimiteCredito;
	}

	public void setTipoLimiteCredito(ComboTO tipoLimiteCredito) {
		this.tipoLimiteCredito = tipoLimiteCredito;
	}

}
