/*
 * Lists the active price tables that fit a given product, the order's payment condition and the
 * order's user. It fills a TabelaPrecoQueryBuilder with those three filters and an active-only
 * flag, runs the builder's query object through the price-table DAO, and converts the rows to
 * combo entries.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class BuscaTabelaPrecoListAtivasProdutoCondicaoPagamentoUsuarioStrategy
	implements IBuscaTabelaPrecoListParaProdutoStrategy
{
	@Override
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ProdutoAggregate produtoAggregate,
		ITabelaPrecoDAO tabelaPrecoDAO) throws LogicException
	{
		try
		{
			TabelaPrecoQueryBuilder queryTabela = new TabelaPrecoQueryBuilder();

			// The product id comes from produtoAggregate, while the payment condition and the user
			// come from the order aggregate.
			queryTabela.produto(produtoAggregate.getId());
			queryTabela.condicaoPagamento(pedidoAggr.getCondicaoPagamento().getCondicaoPagamento());
			queryTabela.usuario(pedidoAggr.getIdentificacao().getUsuario());
			queryTabela.somenteAtivos();

			List<TabelaPreco> tabelaPrecoList = tabelaPrecoDAO.execute(queryTabela.getQueryObject());
			
			return ModelUtil.iDescricaoToComboTO(tabelaPrecoList);
		}
		catch (DAOException e)
		{
			// DAO errors become LogicException, as IBuscaTabelaPrecoListParaProdutoStrategy
			// declares, unlike the order-level strategies, which throw RepositoryException.
			throw new LogicException(e);
		}
	}
}
