/*
 * Holds the total value and the count of an order's installments as BigDecimal values, which are
 * never changed after construction. createFrom sums a Pedido's installments and createNew starts
 * both values at DecimalUtils.zero(). incrementa and decrementa return a new object, with the
 * value moved and the count shifted by one. PedidoParcelaComponent relies on this when it
 * reassigns its summary.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model;

import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaResumoValoresTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class PedidoParcelaResumoValoresVO {

	private BigDecimal valorTotalParcela;
	private BigDecimal quantidadeParcela;

	public PedidoParcelaResumoValoresVO(BigDecimal valorTotalParcelas,
			BigDecimal quantidadeParcelas) {
		super();
		this.valorTotalParcela = valorTotalParcelas;
		this.quantidadeParcela = quantidadeParcelas;
	}

	public BigDecimal getValorTotalParcela() {
		return valorTotalParcela;
	}

	public BigDecimal getQuantidadeParcela() {
		return quantidadeParcela;
	}

	public PedidoParcelaResumoValoresTO toPedidoParcelaResumoValoresTO() {
		// The TO takes the count first and the value second, the reverse of this class's
		// constructor.
		return new PedidoParcelaResumoValoresTO(quantidadeParcela,
				valorTotalParcela);
	}
	
	public static PedidoParcelaResumoValoresVO createFrom(Pedido pedido) {
		final BigDecimal um = BigDecimal.valueOf(1L);
		BigDecimal valorTotalParcela = DecimalUtils.zero();
		BigDecimal quantidadeParcela = DecimalUtils.zero();
		List<PedidoParcela> pedidoParcelaList = pedido.getPedidoParcelaList();
		if(pedidoParcelaList != null) {
			// Each installment adds one to the count and its valor to the total. For valores 100
			// and 50, the result is 150 over 2.
			for (PedidoParcela parcela : pedidoParcelaList) {
				quantidadeParcela = DecimalUtils.somar(quantidadeParcela, um);
				valorTotalParcela = DecimalUtils.somar(valorTotalParcela, parcela.getValor());
			}
		}
		return new PedidoParcelaResumoValoresVO(valorTotalParcela, quantidadeParcela);
	}
	
	public static PedidoParcelaResumoValoresVO createNew() {
		return new PedidoParcelaResumoValoresVO(
				DecimalUtils.zero(),
				DecimalUtils.zero());
	}
	
	public PedidoParcelaResumoValoresVO incrementa(BigDecimal valor){
		return new PedidoParcelaResumoValoresVO(
				DecimalUtils.somar(this.valorTotalParcela, valor),
				this.quantidadeParcela.add(BigDecimal.valueOf(1)));
	}
	
	public PedidoParcelaResumoValoresVO decrementa(BigDecimal valor){
		return new PedidoParcelaResumoValoresVO(
				DecimalUtils.diminuir(this.valorTotalParcela, valor),
				this.quantidadeParcela.subtract(BigDecimal.valueOf(1)));
	}
	
	
}
