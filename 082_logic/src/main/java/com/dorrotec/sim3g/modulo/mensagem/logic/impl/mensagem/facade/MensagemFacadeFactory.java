/*
 * Hands out facades for new and existing messages. createNew returns a builder bound to this
 * factory. createFrom looks up a cached facade for the message and user pair, and on a miss it
 * loads the entity, wraps a new facade in an access-control proxy and caches it. Every write to
 * the cache is skipped when the environment reports Hibernate, so each createFrom call then builds
 * a new facade.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacadeBuilder;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.MensagemEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

/**
 * Caches facades by message id and logged-in user, so repeated createFrom calls for the same pair share one instance.
 */
public class MensagemFacadeFactory implements IMensagemFacadeFactory {

	/**
	 * One map holds two key shapes. The two-argument add stores boxed Long message ids, and the
	 * private overloads store strings. Because a Long never equals a String, the two shapes never
	 * collide.
	 */
	private WeakValueHashMap instances = new WeakValueHashMap();

	public IMensagemFacadeBuilder createNew() throws WSException {
		return new MensagemFacadeBuilder(this);
	}

	public IMensagemFacade createFrom(long idMensagem, long idUsuarioLogado) throws WSException {
		// A cached facade is only returned to the same user it was created for.
		IMensagemFacade facade = get(idMensagem, idUsuarioLogado);
		if (facade == null) {
			IMensagemFacade facadeBase;
			// This runs only on a cache miss. The entity is loaded by primary key and wrapped in a
			// new facade bound to the requesting user.
			Identity<UsuarioEntity> usuarioLogado = Identity.createFrom(idUsuarioLogado);
			facadeBase = new MensagemFacade(Repository.get(MensagemEntity.class).getByPk(idMensagem), usuarioLogado);
			facade = ControleAcessoObserver.criarObservador(facadeBase, IMensagemFacade.class);

			add(idMensagem, idUsuarioLogado, facade);
		}
		return facade;

	}

	protected void add(long idMensagemEntity, IMensagemFacade iMensagemFacade) {
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		if(!ambiente.isHibernate()) {
			instances.put(idMensagemEntity, iMensagemFacade);
		}
	}

	protected IMensagemFacade get(long idMensagemEntity) {
		return (IMensagemFacade) instances.get(idMensagemEntity);
	}

	private void add(long idMensagemEntity, long idUsuarioLogado, IMensagemFacade iMensagemFacade) {
		if (!ServiceManager.get(IAmbienteService.class).isHibernate()) {
			// The composite key joins the message id, a colon and the user id: message 42 for user
			// 7 becomes "42:7".
			instances.put(idMensagemEntity + ":" + idUsuarioLogado, iMensagemFacade);
		}
	}

	private IMensagemFacade get(long idMensagemEntity, long idUsuarioLogado) {
		return (IMensagemFacade) instances.get(idMensagemEntity + ":" + idUsuarioLogado);
	}

}
