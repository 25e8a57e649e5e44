/*
 * Builds a billing value from null, sets bank location 5, copies it into a new Pedido and checks
 * that the order's bank location id is 5.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import static org.junit.Assert.assertEquals;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import org.junit.Test;

/**
 * Dados de cobranca gravados no pedido.
 */
public class PedidoCobrancaVOTest {

	@Test
	public void localBancoEscolhidoVaiParaOPedido() {
		Pedido pedido = new Pedido();
		PedidoCobrancaVO.createNew(null).alteraLocalBanco(Identity.createFrom(5L)).toPedido(pedido);

		assertEquals(5L, pedido.getLocalBanco().getIdLocal());
	}
}
