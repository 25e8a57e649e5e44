/*
 * Binds PocketDAO to the RestricaoVenda entity by naming its class and supplying a
 * RestricaoVendaValidacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRestricaoVendaDAO;
import com.dorrotec.sim3g.entity.api.model.RestricaoVenda;
import com.dorrotec.sim3g.validation.api.entity.RestricaoVendaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class RestricaoVendaDAO extends PocketDAO implements IRestricaoVendaDAO {

	/**
	 * The constructor declares DAOException, so any code that creates this DAO must handle or pass
	 * on that exception.
	 */
	public RestricaoVendaDAO() throws DAOException {
		super();
	}

	@Override
	public Class<?> getAcessedClass() {
		return RestricaoVenda.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new RestricaoVendaValidacao();
	}

}
