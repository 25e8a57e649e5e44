/*
 * Sets up the installment facade for an order aggregate, either for a new order or from
 * installments already stored. createNew reads a general configuration item through the service
 * registry. When that item is active, the installment factory builds installments from the
 * aggregate's payment condition logic. Otherwise a single first installment is created and
 * registered in the aggregate's installment component. createFrom rebuilds one aggregate per
 * stored entity and registers each under its own order. Both methods return a facade over the same
 * aggregate and the same factory, so later installment changes go through that factory.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.aggregate.PedidoConfigParcelaAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.aggregate.PedidoConfigParcelaAggregateFactory;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public class PedidoConfigParcelaFacadeFactory {

	/**
	 * The aggregate's installment component is filled as a side effect before the facade is built,
	 * and the branch taken depends only on the configuration flag read here.
	 */
	public static IPedidoConfigParcelaFacade createNew(final IPedidoConfigAggregate aggregate) throws WSException {

		IPedidoConfigLogic configuracao = ServiceManager.get(IPedidoConfigLogic.class);
		IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO parcelaPorCondicaoPagamento = configGeralLogic.getParcelaPorCondicaoPagamento();
		PedidoConfigParcelaAggregateFactory factoryParcela = new PedidoConfigParcelaAggregateFactory();
		final IPedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic = aggregate.getCondicaoPagamentoLogic();
		if(parcelaPorCondicaoPagamento.isAtivo()) {
			factoryParcela.criarParcelasPorCondicaoPagamento(aggregate, condicaoPagamentoLogic);

		} else {
			// With per-condition installments off, the order starts with exactly one installment
			// whose order is 1. It is stored under that order, so later lookups by order find it.
			PedidoConfigParcelaAggregate parcelaInicial = factoryParcela.createNew(aggregate, 1L, null, true);
			WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> parcelaComponent = aggregate.getParcelaComponent();
			parcelaComponent.adicionar(parcelaInicial.getOrdem(), parcelaInicial);
		}

		return new PedidoConfigPedidoParcelaFacade(aggregate, factoryParcela);
	}

	/**
	 * Entities are converted and registered in list order, each keyed by its own order value. An
	 * empty list gives a facade whose component has no installments.
	 */
	public static IPedidoConfigParcelaFacade createFrom(final IPedidoConfigAggregate aggregate, final List<PedidoParcela> pedidoParcelaList) throws WSException {
		PedidoConfigParcelaAggregateFactory factoryParcelas = new PedidoConfigParcelaAggregateFactory();
		WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> parcelaComponent = aggregate.getParcelaComponent();
		for(PedidoParcela pp : pedidoParcelaList) {
			PedidoConfigParcelaAggregate pedidoParcela = factoryParcelas.createFrom(aggregate, pp);
			parcelaComponent.adicionar(pedidoParcela.getOrdem(), pedidoParcela);
		}
		return new PedidoConfigPedidoParcelaFacade(aggregate, factoryParcelas);
	}

}
