/*
 * Lists the products of the group in GRUPOPRODUTO and stores them under PRODUTOLIST, keeping only
 * active ones unless ATIVOS is explicitly false.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class BuscaProdutoListPorGrupoBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      GrupoProduto gp = (GrupoProduto) contexto.get("GRUPOPRODUTO");
      Boolean idnAtivo = (Boolean) contexto.getUnsafe("ATIVOS");

      IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
      IProdutoConsulta consulta = (IProdutoConsulta) dao.criaConsulta();

      // A missing ATIVOS counts as true; only false removes the active-only filter.
      if (idnAtivo == null || idnAtivo.booleanValue()) {
         consulta.somenteAtivos();
      }

      consulta.grupoProduto(gp);

      contexto.set("PRODUTOLIST", consulta.list());
   }

}
