/*
 * Chooses price tables for a product mix on an order. buscaPadrao returns one table identity as
 * the default, and buscaList offers the choices as combo entries. Both may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IBuscaTabelaPrecoParaMixStrategy {

	Identity<TabelaPrecoEntity> buscaPadrao(IPedidoAggregate pedido, MixQueryBuilder mixQueryBuilder)
			throws Exception;

	List<ComboTO> buscaList(IPedidoAggregate pedido,
			MixQueryBuilder mixQueryBuilder) throws Exception;

}
