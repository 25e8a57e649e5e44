/*
 * Gives PedidoImposto data access on top of PocketDAO: it names the entity class, returns a fresh
 * PedidoImpostoValidacao on each getValidador call, and looks records up by the "pedido" or
 * "pedidoProduto" property. Both lookups use a Search from the inherited manager with a single
 * equality criterion.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IPedidoImpostoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.validation.api.entity.PedidoImpostoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PedidoImpostoDAO extends PocketDAO implements IPedidoImpostoDAO {

	public EntityValidator getValidador() {
		return new PedidoImpostoValidacao();
	}

	public Class getAcessedClass() {
		return PedidoImposto.class;
	}
	
	/**
	 * Matches the property "pedido" against the given id. A PersistenceException becomes a
	 * DAOException with the key "exception.dao" and "PedidoImposto" as its argument.
	 */
	public List<PedidoImposto> buscaPorPedido(long idPedido) throws DAOException {

		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("pedido", idPedido));
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { "PedidoImposto" }, e);
		}
	}
	
	/**
	 * Works like buscaPorPedido, but the criterion is on the property "pedidoProduto".
	 */
	public List<PedidoImposto> buscaPorPedidoProduto(long idPedidoProduto) throws DAOException {

		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("pedidoProduto", idPedidoProduto));

			
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { "PedidoImposto" }, e);
		}

	}

}
