/*
 * Builds two lists of active products for a product group: those matching the description and code
 * filters that are outside the group, and those already in it. The filtered candidates are counted
 * first, and the command throws PesquisaMaxResultsException above the configured limit. The two
 * lists are stored under PRODUTONAOVICULADOSLIST and PRODUTOVICULADOSLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.ConfigParametros;
import com.dorrotec.util.api.config.Configuracao;

import java.util.List;

public class BuscaProdutoListParaVincularAOGrupoProdutoBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      String descricao = (String) contexto.get("DESCRICAO");
      String codigo = (String) contexto.get("CODIGO");
      GrupoProduto grupoProduto = (GrupoProduto) contexto.get("GRUPOPRODUTO");

      IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);

      IProdutoConsulta consulta = (IProdutoConsulta) dao.criaConsulta();
      // A second, separate query for the associated products; it gets only the active filter and
      // the group, never the text filters.
      IProdutoConsulta consultaAssociados = (IProdutoConsulta) dao.criaConsulta();

      // Somente busca os itens ativos
      consulta.somenteAtivos();
      consultaAssociados.somenteAtivos();

      // Null or empty filters are skipped, so with both blank the count covers every active
      // product.
      if (descricao != null && descricao.length() > 0) {
         consulta.descricao(descricao, false);
      }

      if (codigo != null && codigo.length() > 0) {
         consulta.codigo(codigo, false);
      }

      // The count is taken before the group restriction is applied, so products already in the
      // group also count toward the limit.
      long totalProdutos = consulta.count();

      // checando número de resultados retornados contra o
      // máximo configurado na aplicação
      int maxDefault = ConfigParametros.Default.MAX_RESULT_PESQUISA;
      int maxResults = Configuracao.getInt(ConfigParametros.MAX_RESULT_PESQUISA, maxDefault);

      // The limit check happens before either list is fetched.
      if (totalProdutos > maxResults) {
         throw new PesquisaMaxResultsException();
      }
      consultaAssociados.grupoProduto(grupoProduto);
      consulta.naoPertenceAGrupoProduto(grupoProduto);

      List produtos = consulta.list();
      List produtosAssociados = consultaAssociados.list();
      contexto.set("PRODUTONAOVICULADOSLIST", produtos);
      contexto.set("PRODUTOVICULADOSLIST", produtosAssociados);
   }
}
