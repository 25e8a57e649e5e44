/*
 * Serves a single WSViagemId record. busca(usuario, serial) reads all stored records through the
 * inherited manager and returns a one-element list holding the first one. getAcessedClass and
 * getValidador supply the entity type and a new validator on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.IWSViagemIdDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSViagemId;
import com.dorrotec.sim3g.validation.api.entity.WSViagemIdValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WSViagemIdDAO extends PocketDAO implements IWSViagemIdDAO {

	@Override
	public EntityValidator getValidador() {
		return new WSViagemIdValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WSViagemId.class;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List busca(Usuario usuario, String serial) throws DAOException {
		try {
			// usuario and serial are not read; the result is whatever the iterator yields first.
			Iterator it = this.manager.getAll();
			// An empty store raises DAOException carrying the message key, so this method never
			// returns an empty list.
			if (!it.hasNext())
				throw new DAOException("viagem.exception.wsviagemid.naoencontrado");

			List lista = new ArrayList(1);
			lista.add(it.next());
			return lista;

		} catch (PersistenceException e) {
			// Persistence failures are rethrown with the same message key, keeping the original
			// exception as cause.
			throw new DAOException("viagem.exception.wsviagemid.naoencontrado", e);
		}
	}

	@Override
	public List busca(String serial) throws DAOException {
		throw new RuntimeException("Não implementado");

	}

}
