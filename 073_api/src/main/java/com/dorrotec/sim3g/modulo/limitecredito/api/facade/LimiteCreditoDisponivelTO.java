/*
 * Carries three amounts of a credit limit, namely the total limit, the amount used and the amount
 * available, as mutable BigDecimal fields with plain getters and setters.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.facade;

import java.math.BigDecimal;

public class LimiteCreditoDisponivelTO
{
	
	private BigDecimal valorDisponivel;
	private BigDecimal valorLimite;
	private BigDecimal valorUtilizado;

	/**
	 * Leaves valorDisponivel null rather than computing limit minus used, so callers of this
	 * constructor must set it themselves.
	 */
	@Deprecated
	public LimiteCreditoDisponivelTO(BigDecimal valorLimite, BigDecimal valorUtilizado)
	{
		this.valorLimite = valorLimite;
		this.valorUtilizado = valorUtilizado;
	}

	/**
	 * The available amount is stored as given, never checked against limit minus used: passing
	 * 1000, 300 and 500 keeps all three unchanged.
	 */
	public LimiteCreditoDisponivelTO(BigDecimal limite,BigDecimal utilizado, BigDecimal disponivel)
	{
		this.valorLimite = limite;
		this.valorUtilizado = utilizado;
		this.setValorDisponivel(disponivel);
	}

	public BigDecimal getValorLimite()
	{
		return valorLimite;
	}

	public void setValorLimite(BigDecimal valorLimite)
	{
		this.valorLimite = valorLimite;
	}

	public BigDecimal getValorUtilizado()
	{
		return valorUtilizado;
	}

	public void setValorUtilizado(BigDecimal valorUtilizado)
	{
		this.valorUtilizado = valorUtilizado;
	}

	public BigDecimal getValorDisponivel()
	{
		return valorDisponivel;
	}

	public void setValorDisponivel(BigDecimal valorDisponivel)
	{
		this.valorDisponivel = valorDisponivel;
	}
}
