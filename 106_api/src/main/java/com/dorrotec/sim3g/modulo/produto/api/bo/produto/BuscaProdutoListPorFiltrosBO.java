/*
 * Searches the active products of one group by a single text filter, which BOOLEANFILTRO applies
 * to either the code or the description, and stores the list under PRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class BuscaProdutoListPorFiltrosBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      GrupoProduto grupo = (GrupoProduto) contexto.get("GRUPOPRODUTO");
      String stringFiltro = (String) contexto.get("TXTBUSCA");
      Boolean booleanFiltro = (Boolean) contexto.get("BOOLEANFILTRO");

      IProdutoConsulta consulta = (IProdutoConsulta) DAOFactory.getDao(Produto.class).criaConsulta();

      consulta.grupoProduto(grupo);
      // filtro verdadeiro busca por código, falso por descrição
      if (booleanFiltro) {
         consulta.codigo(stringFiltro, false);
      } else {
         consulta.descricao(stringFiltro, false);
      }

      consulta.somenteAtivos();
      contexto.set("PRODUTOLIST", consulta.list());
   }
}
