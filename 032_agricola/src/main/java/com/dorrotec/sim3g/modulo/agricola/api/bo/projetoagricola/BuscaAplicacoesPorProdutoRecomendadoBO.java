/*
 * Reads the recommended product stored under PRODUTORECOMENDADO, asks the product-application DAO
 * for the applications tied to it, and stores that list under PRODUTOAPLICACAOLIST for later
 * commands that share the same context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.List;

public class BuscaAplicacoesPorProdutoRecomendadoBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		ProdutoRecomendado prd = (ProdutoRecomendado) contexto
				.get("PRODUTORECOMENDADO");

		IProdutoAplicacaoDAO dao = (IProdutoAplicacaoDAO) DAOFactory
				.getDao(ProdutoAplicacao.class);

		List lista = dao.findByProdutoRecomendado(prd);

		contexto.set("PRODUTOAPLICACAOLIST", lista);
	}

}
