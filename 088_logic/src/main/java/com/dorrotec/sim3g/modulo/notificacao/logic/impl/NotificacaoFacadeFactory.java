/*
 * Creates a facade for one user id. It loads the Usuario by primary key through the DAO layer and
 * pairs it with a new repository.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.impl;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.notificacao.api.facade.INotificacaoFacade;
import com.dorrotec.sim3g.modulo.notificacao.api.facade.INotificacaoFacadeFactory;
import com.dorrotec.util.api.exception.WSException;

public class NotificacaoFacadeFactory implements INotificacaoFacadeFactory {

	@Override
	public INotificacaoFacade createNew(long idUsuario) throws WSException {
		// Each facade gets its own repository instance, which holds no fields of its own.
		NotificacaoRepository repository = new NotificacaoRepository();
		Usuario usuario = DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
		return new NotificacaoFacade(usuario, repository);
	}
}
