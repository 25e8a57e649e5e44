/*
 * Computes summary totals for a sales and billing report from the item list under
 * PEDIDOPRODUTOLIST. Items must already be PedidoProdutoVO instances, so
 * ConvertePedidoProdutoListToPedidoProdutoVOListBO has to run on the same context first or the
 * cast fails. Weights are summed per item, while order values and the order count come from the
 * distinct orders behind those items. All four totals are written back as formatted strings, not
 * numbers.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CalculaTotaisPedidoRelatorioVendasFaturamentoBO implements ICommand
{

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.bo.api.ICommand#execute( com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception
	{
		List pedidoProdutoList = (List) contexto.get("PEDIDOPRODUTOLIST");
		BigDecimal totalPesoLiquido = BigDecimal.valueOf(0);
		BigDecimal totalPesoBruto = BigDecimal.valueOf(0);
		BigDecimal totalGeral = BigDecimal.valueOf(0);
		// Collects each item's order so an order with several items is counted and summed once;
		// for example, three items from two orders give a TOTALDEPEDIDOS of 2.
		Set pedidos = new HashSet();

		for (Iterator iterator = pedidoProdutoList.iterator(); iterator.hasNext();)
		{
			PedidoProdutoVO ppVO = (PedidoProdutoVO) iterator.next();
			Produto produto = ppVO.getProduto();

			// A null minimum or maximum weight is skipped rather than treated as an error, so a
			// product without weights adds nothing.
			if (produto.getPesoMinimo() != null)
				totalPesoLiquido = totalPesoLiquido.add(produto.getPesoMinimo());

			if (produto.getPesoMaximo() != null)
				totalPesoBruto = totalPesoBruto.add(produto.getPesoMaximo());

			Pedido pedido = ppVO.getPedido();
			pedidos.add(pedido);
		}

		for (Iterator iterator = pedidos.iterator(); iterator.hasNext();)
		{
			Pedido p = (Pedido) iterator.next();
			if (p.getValorTotal() != null)
				totalGeral = totalGeral.add(p.getValorTotal());
		}

		BigDecimal totalDePedidos = BigDecimal.valueOf(pedidos.size());

		contexto.set("TOTALPESOLIQUIDO", String
				.valueOf(DecimalUtils.formatar(totalPesoLiquido, 1)));
		contexto.set("TOTALDEPEDIDOS", String
				.valueOf(DecimalUtils.formatar(totalDePedidos, 3)));
		contexto.set("TOTALPESOBRUTO", String
				.valueOf(DecimalUtils.formatar(totalPesoBruto, 1)));
		contexto.set("TOTALGERAL", String.valueOf(DecimalUtils.formatar(totalGeral, 1)));
	}

}
