/*
 * Loads the operations belonging to a list of order items and stores them under
 * PEDIDOPRODUTOOPERACAOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorEntidadeListBO;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;

import java.util.List;

public class BuscaPedidoProdutoOperacaoListPorPedidoProdutoListBO implements
    ICommand
{
  public void execute(Context contexto) throws Exception
  {
    List pedidoProdutoList = (List) contexto.get("PEDIDOPRODUTOLIST");
    // Matches operations by the path to their order item's id.
    List lst = BuscaEntidadeListPorEntidadeListBO.busca(
        PedidoProdutoOperacao.class, pedidoProdutoList,
        "pedidoProduto.idPedidoProduto");
    contexto.set("PEDIDOPRODUTOOPERACAOLIST", lst);
  }

}
