/*
 * Serves the Notificacao entity through the inherited PocketDAO behaviour. It names Notificacao as
 * the accessed class and returns a new NotificacaoValidacao per call, alongside the origin-based
 * paged lookup that INotificacaoDAO requires.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.INotificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Notificacao;
import com.dorrotec.sim3g.validation.api.entity.NotificacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class NotificacaoDAO extends PocketDAO implements INotificacaoDAO {

	/**
	 * The body adds nothing to the implicit superclass constructor call; only the throws clause
	 * differs from the default constructor.
	 */
	public NotificacaoDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {	
		return Notificacao.class;
	}

	@Override
	public EntityValidator getValidador() {	
		return new NotificacaoValidacao();
	}

	@Override
	public SearchReturn getNotificacaoByIdOrigemESgl(
			String sglEntidadeOrigem, long idWsOrigem, int first, int rowsPg, Class<?> classeTO) {
		return null;
	}

}
