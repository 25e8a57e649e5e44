/*
 * Lists products for the Local in LOCAL through the product DAO, turning the optional ATIVO flag
 * into a byte code, and stores them under PRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class BuscaProdutoListPorLocalFilialBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Local filial = (Local) contexto.get("LOCAL");
      Boolean ativo = (Boolean) contexto.getUnsafe("ATIVO");

      if (ativo == null) {
         ativo = new Boolean(true);
      }

      // Mapping: true or missing gives 1, and false gives -1.
      byte idnAtivo = -1;
      if (ativo.booleanValue())
         idnAtivo = 1;

      contexto.set("PRODUTOLIST", ((IProdutoDAO) DAOFactory.getDao(Produto.class)).busca(filial, idnAtivo));
   }
}
