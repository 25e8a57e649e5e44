/*
 * Loads every item of the given orders, matched by order id, and stores them as PEDIDOPRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorEntidadeListBO;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.util.List;

public class BuscaPedidoProdutoListPorPedidoListBO implements ICommand
{
  public void execute(Context contexto) throws Exception
  {
    List pedidoList = (List) contexto.get("PEDIDOLIST");
    List lst = BuscaEntidadeListPorEntidadeListBO.busca(PedidoProduto.class,
        pedidoList, "pedido.idPedido");
    contexto.set("PEDIDOPRODUTOLIST", lst);
  }

}
