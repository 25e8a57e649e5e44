/*
 * Returns the price tables from the DAO's getListAtivos as combo entries and ignores the order
 * aggregate. Unlike the active-and-in-force strategy, it calls getListAtivos rather than
 * buscaAtivasVigentes.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Esta implementação retorna a lista de tabelas de preço ativas.
 * 
 */
public class BuscaTabelaPrecoListAtivasStrategy implements IBuscaTabelaPrecoListParaPedidoStrategy
{
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITabelaPrecoDAO tpDao) throws RepositoryException
	{
		try
		{
			List<TabelaPreco> ativas = tpDao.getListAtivos();
			return ModelUtil.iDescricaoToComboTO(ativas);
		}
		catch (DAOException e)
		{
			// DAOException is wrapped to match the RepositoryException in the interface contract.
			throw new RepositoryException(e);
		}
	}
}
