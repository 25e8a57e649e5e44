/*
 * Data access for PedidoUsuario on the PocketDAO base, which supplies the manager used here.
 * Besides naming the entity class and building a fresh validator, it looks up the records tied to
 * one order id.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IPedidoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoUsuario;
import com.dorrotec.sim3g.validation.api.entity.PedidoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PedidoUsuarioDAO extends PocketDAO implements IPedidoUsuarioDAO {
	
	public EntityValidator getValidador() {
		return new PedidoUsuarioValidacao();
	}

	public Class getAcessedClass() {
		return PedidoUsuario.class;
	}
	
	public List<PedidoUsuario> buscaPorPedido(long idPedido) throws DAOException {
		try {
			// Builds a search from the inherited manager with a single equality criterion on the
			// pedido property, so only rows whose pedido matches idPedido are listed. Any
			// PersistenceException is rethrown as a DAOException keyed exception.dao, with the
			// original kept as its cause.
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("pedido", idPedido));		
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[]{"PedidoImposto"}, e);
		}
	}

}
