/*
 * Adds no members; implementers carry only the IPedidoOpcoes contract.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido;

import com.dorrotec.sim3g.modulo.pedido.api.pedido.pedidoopcoes.IPedidoOpcoes;

public interface IEnvioPedidoTelaConsultaService extends IPedidoOpcoes
{
}
