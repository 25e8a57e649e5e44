/*
 * Reads the item's quantity as saved in the database into QTDEANTERIOR, using zero for an item not
 * yet saved.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class BuscaPedidoProdutoQuantidadePersistidaBO implements ICommand
{
  public void execute(Context contexto) throws Exception
  {
    PedidoProduto pedidoProduto = (PedidoProduto) contexto
        .get("PEDIDOPRODUTO");
    BigDecimal qtdeAnterior = BigDecimal.valueOf(0);
    // A primary key of 0 marks an unsaved item, so no lookup is made and the previous quantity is
    // 0.
    if (pedidoProduto.getPK() != 0)
    {
      PedidoProduto pedidoProdutoPersistido = (PedidoProduto) DAOFactory.getDao(
          PedidoProduto.class).findByPk(pedidoProduto.getPK());
      qtdeAnterior = pedidoProdutoPersistido.getQuantidade();
    }
    contexto.set("QTDEANTERIOR", qtdeAnterior);
  }

}
