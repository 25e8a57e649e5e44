/*
 * Binds the WSViagemSequence entity to a PocketDAO. getAcessedClass reports the entity type, and
 * getValidador returns a new WSViagemSequenceValidacao on each call. busca(usuario, serial) throws
 * UnsupportedOperationException whenever it is called and never returns a list.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWSViagemSequenceDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSViagemSequence;
import com.dorrotec.sim3g.validation.api.entity.WSViagemSequenceValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WSViagemSequenceDAO extends PocketDAO implements IWSViagemSequenceDAO {

	@Override
	public EntityValidator getValidador() {
		return new WSViagemSequenceValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WSViagemSequence.class;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List busca(Usuario usuario, String serial) throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}
}
