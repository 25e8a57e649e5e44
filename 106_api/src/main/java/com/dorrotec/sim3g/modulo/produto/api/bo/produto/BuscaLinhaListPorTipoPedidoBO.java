/*
 * Fetches Linha records for the order type in TIPOPEDIDO and stores them under LINHALIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILinhaDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class BuscaLinhaListPorTipoPedidoBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      TipoPedido tipoPedido = (TipoPedido) contexto.get("TIPOPEDIDO");

      // The second argument is always true; the Linha DAO defines what it means, and callers of
      // this command cannot change it.
      contexto.set("LINHALIST", ((ILinhaDAO) DAOFactory.getDao(Linha.class)).busca(tipoPedido, true));
   }

}
