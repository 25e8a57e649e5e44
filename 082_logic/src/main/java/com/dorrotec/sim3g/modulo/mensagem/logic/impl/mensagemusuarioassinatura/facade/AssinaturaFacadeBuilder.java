package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IAssinaturaFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IAssinaturaFacadeBuilder;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.model.MensagemUsuarioAssinaturaBuilder;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.model.MensagemUsuarioAssinaturaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class AssinaturaFacadeBuilder implements IAssinaturaFacadeBuilder {

	private MensagemUsuarioAssinaturaBuilder assinaturaBuilder;

	public AssinaturaFacadeBuilder(AssinaturaFacadeFactory facadeFactory) throws WSException {
		assinaturaBuilder = (MensagemUsuarioAssinaturaBuilder)Repository.get(MensagemUsuarioAssinaturaEntity.class).createNew();
	}

	public IAssinaturaFacadeBuilder usuario(long idUsuario) throws Exception {

		if (idUsuario != 0) {
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			assinaturaBuilder.usuario(usuario);
		}
		return this;
	}

	@Override
	public IAssinaturaFacade create() throws WSException {
		return new AssinaturaFacade(assinaturaBuilder.create());
	}
}
