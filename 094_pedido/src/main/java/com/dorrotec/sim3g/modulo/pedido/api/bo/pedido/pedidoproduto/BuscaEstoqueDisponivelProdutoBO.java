/*
 * Finds the item's "available" stock entry for the branch. It loads the branch stock list, looks
 * up the available stock type by its code, and picks the entry whose stock type key matches. A
 * found entry is reloaded before being stored as ESTOQUE; null is stored when none matches.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;
import com.dorrotec.sim3g.dao.api.ITipoEstoqueDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnEstoqueTipoEstoque;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaEstoqueProdutoPorFilialBO;

import java.util.List;

public class BuscaEstoqueDisponivelProdutoBO implements ICommand
{
  public void execute(Context contexto) throws Exception
  {
    // Must run first: it fills ESTOQUELIST, which is read below.
    new BuscaEstoqueProdutoPorFilialBO().execute(contexto);
    ITipoEstoqueDAO tipoEstoqueDao = (ITipoEstoqueDAO) DAOFactory
        .getDao(TipoEstoque.class);

    TipoEstoque tipoEstoqueDisponivel = tipoEstoqueDao
        .buscaPorSigla(TipoEstoque.ESTOQUE_DISPONIVEL);
    List estoqueList = (List) contexto.get("ESTOQUELIST");
    // Matches each stock entry's stock-type primary key against the available type's key.
    Estoque estoque = (Estoque) BuscaLong
        .buscaPorCampo(
            estoqueList,
            tipoEstoqueDisponivel.getPK(),
            new ComparaLongComEntidade(
                new ReturnLongIPrimaryKey(
                    new ReturnEstoqueTipoEstoque())));
    // Reloads the found entry so the stored one reflects current data.
    if (estoque != null)
      estoque = (Estoque) RecarregaEntidadeBO.recarregaEntidade(estoque);
    contexto.set("ESTOQUE", estoque);
  }
}
