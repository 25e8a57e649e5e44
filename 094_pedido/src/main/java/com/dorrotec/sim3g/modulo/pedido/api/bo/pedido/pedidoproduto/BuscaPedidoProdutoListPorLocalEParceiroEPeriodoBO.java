/*
 * Searches order items by branch, partner, date range, users and order status, passing all filters
 * to the item DAO and storing the result as PEDIDOPRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class BuscaPedidoProdutoListPorLocalEParceiroEPeriodoBO implements
    ICommand
{
  public void execute(Context contexto) throws Exception
  {
    Date dataDe = (Date) contexto.get("DATADE");
    Date dataAte = (Date) contexto.get("DATAATE");
    Local localFilial = (Local) contexto.get("LOCALFILIAL");

    Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");

    Usuario usuario = (Usuario) contexto.get("USUARIO");
    Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
    // The status filter is read with getUnsafe, unlike the other keys.
    TipoSituacaoPedido tipo = (TipoSituacaoPedido) contexto
        .getUnsafe("TIPOSITUACAOPEDIDO");
    contexto
        .set(
            "PEDIDOPRODUTOLIST",
            ((IPedidoProdutoDAO) DAOFactory.getDao(PedidoProduto.class))
                .busca(localFilial, parceiro, dataDe, dataAte,
                    usuarioLogado, usuario, tipo));
  }

}
