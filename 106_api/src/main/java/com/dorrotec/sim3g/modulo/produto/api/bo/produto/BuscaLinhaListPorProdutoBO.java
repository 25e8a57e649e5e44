/*
 * Reads the PRODUTO entry, passes it to the Linha DAO's busca overload that takes a Produto, and
 * stores the returned list under LINHALIST, the same key the other Linha lookups write.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILinhaDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public class BuscaLinhaListPorProdutoBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Produto produto = (Produto) contexto.get("PRODUTO");
      ILinhaDAO dao = (ILinhaDAO) DAOFactory.getDao(Linha.class);
      List linhas = dao.busca(produto);
      contexto.set("LINHALIST", linhas);
   }
}
