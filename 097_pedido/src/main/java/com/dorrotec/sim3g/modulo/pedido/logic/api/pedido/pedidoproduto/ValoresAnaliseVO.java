/*
 * Keeps one order item's quantity and unit prices and recomputes the analysis totals on every
 * call. Realized and target use the sale and original prices, and the minimum adds the
 * profitability share to cost.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 * @param realizado
 *            (quantidade * preco_venda)
 * @param alvo
 *            (quantidade * preco_original)
 * @param minimo
 *            ((quantidade * preco_custo) + ((quantidade * preco_custo) *
 *            percent_rentabilidade))
 * @param custo
 *            (quantidade * preco_custo)
 */
public class ValoresAnaliseVO {

	private BigDecimal quantidade;
	private BigDecimal precoCusto;
	private BigDecimal precoVenda;
	private BigDecimal precoOriginal;
	private BigDecimal percentualRentabilidade;

	public ValoresAnaliseVO(BigDecimal quantidade, BigDecimal precoCusto,
			BigDecimal precoVenda, BigDecimal precoOriginal,
			BigDecimal percentRentabilidade) {
		this.quantidade = quantidade;
		this.precoCusto = precoCusto;
		this.precoVenda = precoVenda;
		this.precoOriginal = precoOriginal;
		// A missing profitability percentage becomes zero, so the minimum value falls back to
		// plain cost.
		this.percentualRentabilidade = percentRentabilidade == null ? DecimalUtils
				.zero() : percentRentabilidade;
	}

	public BigDecimal getValorRealizado() {
		return DecimalUtils.mul(this.quantidade, this.precoVenda);
	}

	public BigDecimal getValorAlvo() {
		return DecimalUtils.mul(this.quantidade, this.precoOriginal);
	}

	/**
	 * The percentage multiplies cost directly, so it is a fraction. For example, quantity 2, unit
	 * cost 50 and percentage 0.1 give 100 plus 10, which is 110.
	 */
	public BigDecimal getValorMinimo() {
		BigDecimal custo = getValorCusto();
		return custo.add(DecimalUtils.mul(percentualRentabilidade, custo));
	}

	public BigDecimal getValorCusto() {
		return DecimalUtils.mul(this.quantidade, this.precoCusto);
	}
}
