/*
 * Builds a PacoteProduto query from context filters and stores the result under PACOTEPRODUTOLIST.
 * Both Boolean flags are null-checked, so a missing flag counts as false and the matching
 * restriction is not applied.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.pacote;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IPacoteProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class BuscaPacoteProdutoListPorFiltroBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		String termo = (String) contexto.getUnsafe("DESCRICAO");
		Boolean iniciaCom = (Boolean) contexto.getUnsafe("INICIACOM");
		Boolean ativo = (Boolean) contexto.getUnsafe("ATIVOS");
		Produto produto = (Produto) contexto.getUnsafe("PRODUTO");

		IPacoteProdutoConsulta consulta = (IPacoteProdutoConsulta) DAOFactory.getDao(PacoteProduto.class)
				.criaConsulta();

		if (ativo != null && ativo)
			consulta.somenteAtivos();

		// The flag only chooses the second argument of descricao. The term and the product are
		// always passed to the query, even when they are null.
		if (iniciaCom != null && iniciaCom)
			consulta.descricao(termo, true);
		else
			consulta.descricao(termo, false);

		consulta.produto(produto);

		contexto.set("PACOTEPRODUTOLIST", consulta.list());

	}

}
