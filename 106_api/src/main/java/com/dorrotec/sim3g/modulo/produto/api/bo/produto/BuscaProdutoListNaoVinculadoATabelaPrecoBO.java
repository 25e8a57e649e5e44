/*
 * Runs the product DAO's buscaNaoVinculados for the price table and description, with an optional
 * product group. If the list is larger than the configured maximum, it throws a
 * BusinessObjectException instead of storing the list under PRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.ConfigParametros;
import com.dorrotec.util.api.config.Configuracao;

import java.util.List;

public class BuscaProdutoListNaoVinculadoATabelaPrecoBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      String descricao = (String) contexto.get("DESCRICAO");
      TabelaPreco tp = (TabelaPreco) contexto.get("TABELAPRECO");
      // The group is optional: it is read with getUnsafe and passed to the DAO even when null.
      GrupoProduto gp = (GrupoProduto) contexto.getUnsafe("GRUPOPRODUTO");

      IProdutoDAO produtoDAO = (IProdutoDAO) DAOFactory.getDao(Produto.class);

      List produtos = produtoDAO.buscaNaoVinculados(tp, descricao, gp);

      // checando número de resultados retornados contra o
      // máximo configurado na aplicação
      int maxDefault = ConfigParametros.Default.MAX_RESULT_PESQUISA;
      // Uses the configured limit, with the built-in default as fallback.
      int maxResults = Configuracao.getInt(ConfigParametros.MAX_RESULT_PESQUISA, maxDefault);

      // The whole list is fetched before the check; for example, with a limit of 100, a list of
      // 101 throws while exactly 100 is kept.
      if (produtos.size() > maxResults) {
         String msg = AppMessages.get("exception.pesquisa.maxresults", new Integer(maxResults));
         throw new BusinessObjectException(msg);
      }

      contexto.set("PRODUTOLIST", produtos);
   }

}
