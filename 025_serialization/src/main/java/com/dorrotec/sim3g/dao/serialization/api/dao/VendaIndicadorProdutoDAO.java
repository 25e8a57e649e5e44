/*
 * Specialises PocketDAO for VendaIndicadorProduto, supplying its class object and a validator
 * built anew on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVendaIndicadorProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.VendaIndicadorProduto;
import com.dorrotec.sim3g.validation.api.entity.VendaIndicadorProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class VendaIndicadorProdutoDAO extends PocketDAO implements IVendaIndicadorProdutoDAO {

	/**
	 * Does nothing beyond the implicit superclass constructor call; its signature declares
	 * DAOException.
	 */
	public VendaIndicadorProdutoDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {
		return VendaIndicadorProduto.class;
	}

	/**
	 * Each call returns a separate VendaIndicadorProdutoValidacao.
	 */
	@Override
	public EntityValidator getValidador() {
		return new VendaIndicadorProdutoValidacao();
	}
	
}
