/*
 * Specialises PocketDAO for UsuarioTipoProduto by supplying the entity class and a per-call
 * validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioTipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoProduto;
import com.dorrotec.sim3g.validation.api.entity.UsuarioTipoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class UsuarioTipoProdutoDAO extends PocketDAO implements IUsuarioTipoProdutoDAO {

	/**
	 * Beyond the implicit superclass constructor call this does nothing, though DAOException
	 * appears in its throws clause.
	 */
	public UsuarioTipoProdutoDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {
		return UsuarioTipoProduto.class;
	}

	/**
	 * Returns a freshly built validator each time.
	 */
	@Override
	public EntityValidator getValidador() {
		return new UsuarioTipoProdutoValidacao();
	}
	
}
