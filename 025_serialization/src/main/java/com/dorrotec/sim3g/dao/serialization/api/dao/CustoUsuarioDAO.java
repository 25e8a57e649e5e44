/*
 * Binds the CustoUsuario entity to the PocketDAO base, naming CustoUsuario as the accessed class
 * and a new CustoUsuarioValidacao as its validator on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICustoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.CustoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.CustoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class CustoUsuarioDAO extends PocketDAO implements ICustoUsuarioDAO {

	/**
	 * The empty constructor still declares the checked DAOException, so code creating this DAO
	 * must catch or rethrow it.
	 */
	public CustoUsuarioDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {
		return CustoUsuario.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new CustoUsuarioValidacao();
	}

	@Override
	public List busca(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}
}
