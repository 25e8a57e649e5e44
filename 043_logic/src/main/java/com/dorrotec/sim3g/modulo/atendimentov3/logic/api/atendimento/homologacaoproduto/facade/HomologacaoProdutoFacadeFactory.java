/*
 * Builds an IHomologacaoProdutoFacade from an IHomologacaoProdutoAggregate. The aggregate is
 * either newly started or built from an existing homologation id, depending on whether that id is
 * given. Each call makes a fresh aggregate factory and a fresh facade.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.aggregate.HomologacaoProdutoAggregateFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.aggregate.IHomologacaoProdutoAggregate;

public class HomologacaoProdutoFacadeFactory implements IHomologacaoProdutoFacadeFactory {

	@Override
	public IHomologacaoProdutoFacade create(Long idAtendimento, Long idUsuarioLogado, Long idHomologacao) throws Exception {
		HomologacaoProdutoAggregateFactory aggregateFactory = new HomologacaoProdutoAggregateFactory();

		IHomologacaoProdutoAggregate aggregate;
		// A null idHomologacao means a new homologation; any other value has the aggregate factory
		// build from that id, together with the service and user ids.
		if(idHomologacao == null){
			aggregate = aggregateFactory.createNew(idAtendimento, idUsuarioLogado);
		}
		else{
			aggregate = aggregateFactory.createFrom(idAtendimento, idUsuarioLogado, idHomologacao);
		}
		return new HomologacaoProdutoFacade(aggregate);
	}

}
