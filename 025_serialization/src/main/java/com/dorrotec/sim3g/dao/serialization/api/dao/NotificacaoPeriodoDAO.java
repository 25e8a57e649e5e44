/*
 * Serves the NotificacaoPeriodo entity through the inherited PocketDAO behaviour. It names
 * NotificacaoPeriodo as the accessed class and returns a new NotificacaoPeriodoValidacao on each
 * validation request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.INotificacaoPeriodoDAO;
import com.dorrotec.sim3g.entity.api.model.NotificacaoPeriodo;
import com.dorrotec.sim3g.validation.api.entity.NotificacaoPeriodoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class NotificacaoPeriodoDAO extends PocketDAO implements INotificacaoPeriodoDAO {

	/**
	 * The body adds nothing to the implicit superclass constructor call.
	 */
	public NotificacaoPeriodoDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {
		return NotificacaoPeriodo.class;
	}

	@Override
	public EntityValidator getValidador() {	
		return new NotificacaoPeriodoValidacao();
	}

}
