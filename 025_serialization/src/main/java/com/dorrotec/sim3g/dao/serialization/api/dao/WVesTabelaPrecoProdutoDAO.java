/*
 * Binds the WVesTabelaPrecoProduto entity to a PocketDAO with no extra queries. getAcessedClass
 * reports the entity type, and getValidador returns a new WVesTabelaPrecoProdutoValidacao on each
 * call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWVesTabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesTabelaPrecoProduto;
import com.dorrotec.sim3g.validation.api.entity.WVesTabelaPrecoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO para WVesTabelaPrecoProduto.
 * 
 */
public class WVesTabelaPrecoProdutoDAO extends PocketDAO implements IWVesTabelaPrecoProdutoDAO {
	/**
	 * Only calls PocketDAO's no-argument constructor; the throws clause makes every caller handle
	 * DAOException.
	 */
	public WVesTabelaPrecoProdutoDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return WVesTabelaPrecoProduto.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new WVesTabelaPrecoProdutoValidacao();
	}
}// class
