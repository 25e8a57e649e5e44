/*
 * Synchronises the payment conditions linked to the price table under TABELAPRECO with the list
 * under CONDICAOPAGAMENTOLIST. It persists a TabelaPrecoCondicaoPagto link for each requested
 * condition that disjuncao finds missing from the current ones. It then looks up and removes the
 * link for each current condition that is missing from the request.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoCondicaoPagtoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class VinculaCondicaoPagamentoListComTabelaPreco implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory
				.getDao(CondicaoPagamento.class);
		ITabelaPrecoCondicaoPagtoDAO daoLigacao = (ITabelaPrecoCondicaoPagtoDAO) DAOFactory
				.getDao(TabelaPrecoCondicaoPagto.class);

		TabelaPreco tp = (TabelaPreco) contexto.get("TABELAPRECO");
		List condicaoPagtoList = (List) contexto.get("CONDICAOPAGAMENTOLIST");
		// Read once, before any write, so the removal pass compares against the links as they
		// were, not including those just persisted.
		List atuais = dao.busca(tp);

		// Adiciona os novos registros
		List adicionar = EntityListUtils.disjuncao(condicaoPagtoList, atuais);
		Iterator it = adicionar.iterator();
		while (it.hasNext()) {
			TabelaPrecoCondicaoPagto tpcp = new TabelaPrecoCondicaoPagto();
			tpcp.setCondicaoPagamento((CondicaoPagamento) it.next());
			tpcp.setTabelaPreco(tp);
			daoLigacao.persist(tpcp);
		}

		// Remove os registros que nao tem mais
		List remover = EntityListUtils.disjuncao(atuais, condicaoPagtoList);
		it = remover.iterator();
		while (it.hasNext()) {
			// The link row is fetched by condition and table before removal, because only the
			// condition entity is in hand.
			daoLigacao.remove(daoLigacao.busca((CondicaoPagamento) it.next(), tp));
		}
	}

}
