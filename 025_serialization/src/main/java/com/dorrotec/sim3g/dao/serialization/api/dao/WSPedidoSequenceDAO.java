/*
 * Binds the WSPedidoSequence entity to a PocketDAO. getAcessedClass reports the entity type, and
 * getValidador builds a new WSPedidoSequenceValidacao on every call, so calls share no validator
 * state. Both range checks and the user/serial search throw UnsupportedOperationException when
 * called.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWSPedidoSequenceDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;
import com.dorrotec.sim3g.validation.api.entity.WSPedidoSequenceValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WSPedidoSequenceDAO extends PocketDAO implements IWSPedidoSequenceDAO {

	/**
	 * The body is empty, so construction runs only PocketDAO's no-argument constructor. The throws
	 * clause makes every caller handle DAOException.
	 */
	public WSPedidoSequenceDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {
		return WSPedidoSequence.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new WSPedidoSequenceValidacao();
	}

	@Override
	public boolean isExistsFaixa(Long idBegin, Long idEnd) {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	@Override
	public boolean isExistsFaixa(Long idBegin, Long idEnd, Long notBegin, Long notEnd) {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	@Override
	public List busca(Usuario usuario, String serial) throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

}
