/*
 * Collects the PedidoParcela entities linked to the pedidos in PEDIDOLIST through the generic
 * BuscaEntidadeListPorEntidadeListBO.busca, matching on the property path pedido.idPedido, and
 * stores them under PEDIDOPARCELALIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorEntidadeListBO;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;

import java.util.List;

public class BuscaPedidoParcelaListPorPedidoListBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        List pedidoList = (List) contexto.get("PEDIDOLIST");
        List lst = BuscaEntidadeListPorEntidadeListBO.busca(PedidoParcela.class, pedidoList, "pedido.idPedido");
        contexto.set("PEDIDOPARCELALIST", lst);
    }
}
