/*
 * Serves order lookups by wrapping raw ids in typed Identity values and delegating to
 * PedidoAggregateRepository. getUltimoPedido asks the repository for a customer's latest order at
 * a location, while getPedido queries Pedido by its id and returns the first summary found.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.service;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.IPedidoService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;

import java.util.List;

public class PedidoService implements IPedidoService {
	
	public PedidoResumoTO getUltimoPedido(long idCliente, long idLocal) throws Exception{
		Identity<ClienteEntity> cliente = new Identity<>(idCliente);
		Identity<LocalAggregate> local = new Identity<>(idLocal);
		
		return new PedidoAggregateRepository().ultimoPedido(cliente, local);
	}

	/**
	 * The text id is turned into an Identity through Identity.createFrom and queried as a long; an
	 * empty or null result raises a LogicException that names the id searched.
	 */
	public PedidoResumoTO getPedido(String idPedido) throws Exception{
		Identity<IPedidoAggregate> pedido = Identity.createFrom(idPedido);
		IQueryBuilder query = new QueryBuilder(Pedido.class);
		query.field("idPedido", pedido.longValue());

		List<PedidoResumoTO> lista = new PedidoAggregateRepository().list(query.getQueryObject());
		if (lista == null || lista.size() == 0) {
			throw new LogicException("Não foi encontrado nenhum pedido, id informado para a busca: " + idPedido);
		}
		// If the query returns several summaries, only the first is returned.
		return lista.get(0);

	}

}
