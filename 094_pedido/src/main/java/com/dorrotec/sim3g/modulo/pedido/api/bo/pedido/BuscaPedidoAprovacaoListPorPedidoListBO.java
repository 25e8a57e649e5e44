package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorEntidadeListBO;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;

import java.util.List;

/**
 * Busca Lista de PedidoAprovação a partir de uma lista de Pedidos.
 * Dada a Lista de Pedidos efetua a busca de PedidoAprovação para cada Pedido.
 * 
 * @parameter List PEDIDOLIST - Tipo: lista 'Pedido'. Lista de Pedido para busca.
 * @return List PEDIDOAPROVACAOLIST - Tipo: lista 'PedidoAprovacao'. Lista de PedidoAprovacao referente a lista de Pedido.
 */
public class BuscaPedidoAprovacaoListPorPedidoListBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        List pedidoList = (List) contexto.get("PEDIDOLIST");

        // The property path "pedido.idPedido" is what ties PedidoAprovacao to the given pedidos.
        // Renaming that association means changing this string too.
        List lst = BuscaEntidadeListPorEntidadeListBO.busca(PedidoAprovacao.class, pedidoList, "pedido.idPedido");

        contexto.set("PEDIDOAPROVACAOLIST", lst);
    }

}
