/*
 * Loads a PerfilAcesso through the DAO by the identity's long value and builds its aggregate with
 * a new factory. It returns null when no row is found and wraps any DAOException in a
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class PerfilAcessoAggregateRepository {

	public PerfilAcessoAggregate get(Identity<PerfilAcessoAggregate> perfilAcesso) throws RepositoryException {
		try {
			final PerfilAcesso pa = (PerfilAcesso) DAOFactory.getDao(PerfilAcesso.class).findByPk(perfilAcesso.longValue());
			return pa == null ? null : new PerfilAcessoAggregateFactory().create(pa);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
