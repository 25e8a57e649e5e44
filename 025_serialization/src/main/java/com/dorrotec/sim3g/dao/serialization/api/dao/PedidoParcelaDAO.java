/*
 * Provides PedidoParcela access on top of PocketDAO. It supplies the entity class, a new
 * PedidoParcelaValidacao per call, and one lookup that reads the entries directly from the order
 * object.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoParcelaDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.validation.api.entity.PedidoParcelaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PedidoParcelaDAO extends PocketDAO implements IPedidoParcelaDAO {

	public PedidoParcelaDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PedidoParcela.class;
	}

	public EntityValidator getValidador() {
		return new PedidoParcelaValidacao();
	}
	
	/**
	 * Returns the order's own PedidoParcela list, or a new empty list of capacity zero when that
	 * list is null. No search is run, so the result reflects only what the Pedido already holds.
	 */
	public List busca(Pedido p) throws DAOException{
		List<PedidoParcela> l = p.getPedidoParcelaList();
		return (l == null ? new ArrayList(0) : l);
	}

}
