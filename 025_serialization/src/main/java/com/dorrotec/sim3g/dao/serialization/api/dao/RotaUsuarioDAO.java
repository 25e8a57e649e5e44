/*
 * Data access for RotaUsuario entities on the PocketDAO base, supplying the class, a new
 * RotaUsuarioValidacao per call, and one query that lists the entries whose usuario property
 * equals a given Usuario.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IRotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.RotaUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Classe responsavel pela implementacao de cada metodo relacionado a banco de
 * dados de RotaUsuario.
 *
 */
public class RotaUsuarioDAO extends PocketDAO implements IRotaUsuarioDAO {

	/**
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
	 */
	@Override
	public EntityValidator getValidador() {
		// Gives each caller a fresh validator.
		return new RotaUsuarioValidacao();
	}

	/**
	 * Padrao Template
	 *
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getAcessedClass()
	 */
	@Override
	public Class getAcessedClass() {
		return RotaUsuario.class;
	}

	/**
	 * Builds a Search from the inherited manager with one equality criterion and returns its raw
	 * list as List<RotaUsuario>, which is why the unchecked warning is suppressed; a
	 * PersistenceException is rethrown as DAOException.
	 */
	@SuppressWarnings("unchecked")
	public List<RotaUsuario> get(final Usuario usuario) throws DAOException{
		try {
			Search search = this.manager.createSearch();
			search.add(CriterionUtil.eq("usuario", usuario));
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}
}
