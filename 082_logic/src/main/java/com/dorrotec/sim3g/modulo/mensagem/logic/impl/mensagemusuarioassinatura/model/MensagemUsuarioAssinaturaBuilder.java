/*
 * Builds a MensagemUsuarioAssinaturaEntity through GenericBuilder. The caller supplies the user
 * with usuario, and createEntity then rejects the build when no user was set.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class MensagemUsuarioAssinaturaBuilder extends GenericBuilder<MensagemUsuarioAssinaturaEntity , MensagemUsuarioAssinatura> {

	public MensagemUsuarioAssinaturaBuilder() throws WSException {
		super(MensagemUsuarioAssinaturaEntity.class);
	}

	public MensagemUsuarioAssinaturaBuilder usuario(Identity<UsuarioEntity> usuario) throws Exception{
		// The identity's long value is looked up through the Usuario DAO, and the row found is
		// stored on the entity.
		entidade.setUsuario(
				(Usuario) DAOFactory.getDao(Usuario.class).findByPk(usuario.longValue()));
		return this;
	}

	@Override
	public void createEntity() throws WSException {
		if (entidade.getUsuario() == null) throw new WSException("O usuario não pode ser nulo.");
	}

}
