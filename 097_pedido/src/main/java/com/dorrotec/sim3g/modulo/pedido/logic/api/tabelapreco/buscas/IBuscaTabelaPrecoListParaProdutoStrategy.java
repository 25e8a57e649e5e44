package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.buscas;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Inteface padrão para qualquer implementação de strategy de
 * busca de tabela de preco 
 *
 */
public interface IBuscaTabelaPrecoListParaProdutoStrategy
{
	/**
	 * Also receives the produto. Failures are reported as LogicException, not the
	 * RepositoryException used by the pedido strategies.
	 */
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ProdutoAggregate produtoAggregate, ITabelaPrecoDAO tpDao)
		throws LogicException;
}
