/*
 * Binds the WVesPedidoProduto entity to a PocketDAO with no extra queries. getAcessedClass reports
 * the entity type, and getValidador returns a new WVesPedidoProdutoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWVesPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto;
import com.dorrotec.sim3g.validation.api.entity.WVesPedidoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO para WVesPedidoProduto.
 * 
 */
public class WVesPedidoProdutoDAO extends PocketDAO implements IWVesPedidoProdutoDAO {

	/**
	 * Only calls PocketDAO's no-argument constructor; the throws clause makes callers handle
	 * DAOException.
	 */
	public WVesPedidoProdutoDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return WVesPedidoProduto.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new WVesPedidoProdutoValidacao();
	}


}// class
