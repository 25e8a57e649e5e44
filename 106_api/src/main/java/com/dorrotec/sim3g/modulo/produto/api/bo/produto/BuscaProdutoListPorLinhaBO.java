/*
 * Reads the LINHA entry, passes it to the product DAO's busca overload for a Linha, and stores the
 * returned product list under PRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class BuscaProdutoListPorLinhaBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      Linha linha = (Linha) contexto.get("LINHA");

      contexto.set("PRODUTOLIST", ((IProdutoDAO) DAOFactory.getDao(Produto.class)).busca(linha));
   }
}
