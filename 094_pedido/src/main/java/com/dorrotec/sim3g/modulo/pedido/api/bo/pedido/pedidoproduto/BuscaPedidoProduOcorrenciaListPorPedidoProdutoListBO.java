/*
 * Loads the occurrences belonging to a list of order items and stores them under
 * PEDIDOPRODOCORRENCIALIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorEntidadeListBO;
import com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia;

import java.util.List;

public class BuscaPedidoProduOcorrenciaListPorPedidoProdutoListBO implements
    ICommand
{
  public void execute(Context contexto) throws Exception
  {
    List pedidoProdutoList = (List) contexto.get("PEDIDOPRODUTOLIST");
    // Matches occurrences by the path to their order item's id.
    List lst = BuscaEntidadeListPorEntidadeListBO.busca(
        PedidoProdOcorrencia.class, pedidoProdutoList,
        "pedidoProduto.idPedidoProduto");
    contexto.set("PEDIDOPRODOCORRENCIALIST", lst);
  }

}
