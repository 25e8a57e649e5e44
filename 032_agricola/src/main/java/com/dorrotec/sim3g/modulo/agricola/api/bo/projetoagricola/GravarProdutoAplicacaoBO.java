/*
 * Assigns the recommendation from the context to the application and persists the application. It
 * then merges the application into the recommendation's application list with
 * EntityListUtils.uniao and persists the recommendation with that list.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

/**
 * Grava o produto aplicacao e o vincula ao produto recomendado.
 */
public class GravarProdutoAplicacaoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		ProdutoRecomendado recomendado = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");
		ProdutoAplicacao aplicacao = (ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO");
		aplicacao.setProdutoRecomendado(recomendado);

		// The application is persisted before it is merged into the recommendation's list.
		DAOFactory.getDao(ProdutoAplicacao.class).persist(aplicacao);

		List aplicacoes = recomendado.getProdutoRecProAplicacaoList();
		aplicacoes = EntityListUtils.uniao(aplicacao, aplicacoes);
		recomendado.setProdutoRecProAplicacaoList(aplicacoes);
		DAOFactory.getDao(ProdutoRecomendado.class).persist(recomendado);
	}
}
