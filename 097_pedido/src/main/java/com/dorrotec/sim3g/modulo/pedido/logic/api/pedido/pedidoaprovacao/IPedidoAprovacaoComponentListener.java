/*
 * Callback that receives a PedidoAprovacaoVO when an approval is updated.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao;

public interface IPedidoAprovacaoComponentListener
{
    void aprovacaoAtualizada(PedidoAprovacaoVO pedidoAprovacaoVO);
}
