/*
 * Keeps an order's running totals: total value, summed item quantity and number of product lines.
 * It is built from an order's products or empty, and each product change returns a new instance
 * through incrementa or decrementa. The totals are written back with toPedido or handed out as a
 * transfer object.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoresumovalores.IPedidoResumoValoresVO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;

public class PedidoResumoValoresVO implements IPedidoResumoValoresVO<IPedidoProdutoVO<?>> {

	private BigDecimal valorTotalPedido;

	private BigDecimal quantidadeItens;

	/**
	 * Count of product lines, not units; units are summed in quantidadeItens.
	 */
	private int quantidadeProdutos;

	public PedidoResumoValoresVO(BigDecimal valorTotalPedido, BigDecimal quantidadeItens, int quantidadeProdutos) {
		super();
		this.valorTotalPedido = valorTotalPedido;
		this.quantidadeItens = quantidadeItens;
		this.quantidadeProdutos = quantidadeProdutos;
	}

	@Override
	public BigDecimal getValorTotalPedido() {
		return valorTotalPedido;
	}

	@Override
	public BigDecimal getQuantidadeItens() {
		return quantidadeItens;
	}

	@Override
	public int getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	@Override
	public PedidoResumoValoresVO incrementa(IPedidoProdutoVO<?> vo) {
		return new PedidoResumoValoresVO(
				DecimalUtils.somar(this.valorTotalPedido, vo.getPrecoTotal()),
				DecimalUtils.somar(this.quantidadeItens, vo.getQuantidade()),
				quantidadeProdutos + 1) ;
	}

	@Override
	public PedidoResumoValoresVO decrementa(IPedidoProdutoVO<?> vo) {
		return vo != null ? new PedidoResumoValoresVO(
				DecimalUtils.diminuir(this.valorTotalPedido, vo.getPrecoTotal()),
				DecimalUtils.diminuir(this.quantidadeItens, vo.getQuantidade()),
				quantidadeProdutos - 1) : null ;
	}

	@Override
	public void toPedido(Pedido pedido) {
		pedido.setValorTotal(this.valorTotalPedido);
		pedido.setQuantidadeTotal(this.getQuantidadeItens());
	}

	@Override
	public PedidoResumoValoresTO toTO() {
		// The transfer object takes line count, quantity and value, in a different order from this
		// class's constructor.
		return new PedidoResumoValoresTO(this.quantidadeProdutos, this.quantidadeItens, this.valorTotalPedido);
	}

	@SuppressWarnings("rawtypes")
	public static PedidoResumoValoresVO createFrom(Pedido pedido) {
		BigDecimal valorTotalPedido = DecimalUtils.zero();
		BigDecimal quantidadeItens = DecimalUtils.zero();
		int quantidadeProdutos = 0;

		Iterator iterator = pedido.getPedidoProdutoList().iterator();
		while (iterator.hasNext()) {
			PedidoProduto pp = (PedidoProduto) iterator.next();
			quantidadeProdutos++;
			quantidadeItens = DecimalUtils.somar(quantidadeItens, pp.getQuantidade());
			valorTotalPedido = DecimalUtils.somar(valorTotalPedido,
					DecimalUtils.mul(pp.getQuantidade(), pp.getPrecoVenda()));
		}

		return new PedidoResumoValoresVO(valorTotalPedido, quantidadeItens, quantidadeProdutos);
	}

	public static PedidoResumoValoresVO createNew() {
		return new PedidoResumoValoresVO(DecimalUtils.zero(), DecimalUtils.zero(), 0);
	}

}
