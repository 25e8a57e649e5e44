package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.ArrayList;
import java.util.List;

public class BuscaPedidoProdutoListPorParceiroELocalEProdutoBO implements
    ICommand
{
  public void execute(Context contexto) throws Exception
  {
    Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");

    Local local = (Local) contexto.getUnsafe("LOCAL");

    Produto produto = (Produto) contexto.get("PRODUTO");

    // identifica todos os locais a serem considerados (o local informado
    // ou todos os do parceiro)
    List localList = new ArrayList(0);
    // When no LOCAL is given, PARCEIRO must hold locals. If the partner has none, the DAO gets an
    // empty list.
    if (local != null)
    {
      // se foi passado um local, pesquisa só nele
      localList.add(local);
    }
    else
    {
      // se não foi passado um local, pesquisa em todos os locais do
      // parceiro
      localList.addAll(parceiro.getLocalList());
    }
    // realiza a busca dos pedidoProdutos conforme os locais e o produto
    contexto.set("PEDIDOPRODUTOLIST", ((IPedidoProdutoDAO) DAOFactory
        .getDao(PedidoProduto.class)).busca(localList, produto));
  }
}
