/*
 * Command that searches products by description inside the GrupoProduto stored under GRUPOPRODUTO
 * and caps the result size at the configured limit. Within the cap the list goes to PRODUTOLIST;
 * above it the command throws before writing anything.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.ConfigParametros;
import com.dorrotec.util.api.config.Configuracao;

import java.util.List;

public class BuscaProdutoPorDescricaoEGrupoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String descricao = (String)contexto.get("DESCRICAOPRODUTO");
		GrupoProduto grupo = (GrupoProduto) contexto.get("GRUPOPRODUTO");
		
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getFactory().getDaoByEntity(Produto.class);
	
		Boolean iniciaCom = (Boolean)contexto.getUnsafe("INICIACOM");
		// A null INICIACOM defaults to false.
		if(iniciaCom==null) iniciaCom = new Boolean(false);
		
		List produtos = dao.buscaProdutoDescricaoPorGrupo(descricao, iniciaCom, grupo);
		// tratar se excede o número máximo de resultado
		int maxDefault = ConfigParametros.Default.MAX_RESULT_PESQUISA;
		// The configured limit wins when present; maxDefault is its fallback.
		int maxResults = Configuracao.getInt(ConfigParametros.MAX_RESULT_PESQUISA, maxDefault);
		
		// Only sizes above the limit throw: with a limit of 10, ten results are stored and eleven
		// throw. A null list passes.
		if(produtos!=null && produtos.size()>maxResults) {
			throw new PesquisaMaxResultsException();
		}
		
		contexto.set("PRODUTOLIST", produtos);
	}
}
