/*
 * Ties the Conjuge entity to the PocketDAO base: getAcessedClass reports Conjuge.class and
 * getValidador builds a new ConjugeValidacao on each call. The user-filtered busca always throws
 * DAOException, so callers must be ready for that checked exception instead of a list.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConjugeDAO;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.ConjugeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ConjugeDAO extends PocketDAO implements IConjugeDAO {

	public EntityValidator getValidador() {
		return new ConjugeValidacao();
	}

	public Class getAcessedClass() {
		return Conjuge.class;
	}

	public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
		throw new DAOException("Nao implementado");
	}

}
