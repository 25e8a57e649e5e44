/*
 * Assembles a brand-new message and its facade. Each builder asks the repository for a fresh
 * entity builder when it is constructed. usuarioRemetente optionally sets the sender. create then
 * builds the entity, wraps its facade in an access-control proxy, and registers that proxy with
 * the owning factory under the new message id.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacadeBuilder;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.MensagemBuilder;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.MensagemEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class MensagemFacadeBuilder implements IMensagemFacadeBuilder {

	private Identity<UsuarioEntity> usuarioLogado;
	private MensagemBuilder mensagemBuilder = (MensagemBuilder) Repository.get(MensagemEntity.class).createNew();
	private MensagemFacadeFactory facadeFactory;

	public MensagemFacadeBuilder(MensagemFacadeFactory facadeFactory) throws WSException {
		this.facadeFactory = facadeFactory;
	}

	@Override
	public IMensagemFacadeBuilder usuarioRemetente(long idUsuarioRemetente) throws Exception {
		// A sender id of 0 is ignored. In that case no sender is set and usuarioLogado stays null,
		// and that null reaches the facade.
		if (idUsuarioRemetente != 0) {
			Identity<UsuarioEntity> usuarioRemetente = Identity.createFrom(idUsuarioRemetente);
			mensagemBuilder.usuarioRemetente(usuarioRemetente);
			this.usuarioLogado = usuarioRemetente;
		}

		return this;
	}

	@Override
	public IMensagemFacade create() throws WSException {
		MensagemFacade facadeBase = new MensagemFacade(mensagemBuilder.create(), usuarioLogado);
		IMensagemFacade facade = ControleAcessoObserver.criarObservador(facadeBase, IMensagemFacade.class);
		// Registration uses the factory's single-key add, so the id must already be available from
		// the created entity.
		facadeFactory.add(facade.getIdMensagem(), facade);
		return facade;
	}

}
