/*
 * Totals two items built with 0.10 and 0.20 and checks for exactly 0.30. BigDecimal.equals also
 * compares scale, so a total of 0.3 or 0.300 would fail.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import static org.junit.Assert.assertEquals;

import com.dorrotec.model.api.Identity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Total do pedido: a soma dos itens em centavos sai exata.
 */
public class PedidoProdutoComTabelaPrecoComponentTest {

	@Test
	public void totalDoPedidoSomaOsCentavosSemErro() {
		Map<String, PedidoProdutoVO> itens = new HashMap<String, PedidoProdutoVO>();
		itens.put("1", new PedidoProdutoVO(Identity.createFrom(1L), null, new BigDecimal("0.10"), new BigDecimal("0.10"), BigDecimal.ONE));
		itens.put("2", new PedidoProdutoVO(Identity.createFrom(2L), null, new BigDecimal("0.20"), new BigDecimal("0.20"), BigDecimal.ONE));

		assertEquals(new BigDecimal("0.30"), new PedidoProdutoComTabelaPrecoComponent<PedidoProdutoVO>(itens).getValorTotalPedido());
	}
}
