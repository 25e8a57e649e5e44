/*
 * Prepares a new Mensagem for MensagemEntity. The constructor starts with an empty record, and
 * usuarioRemetente loads the sender user by key through the DAO layer. createEntity then checks
 * that a sender was set and prefills the body with that sender's active signature, so
 * usuarioRemetente must be called before createEntity.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.query.BuscasMensagemUsuarioAssinatura;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class MensagemBuilder extends GenericBuilder<MensagemEntity, Mensagem> {

	public MensagemBuilder() throws WSException {
		super(MensagemEntity.class);
		entidade = new Mensagem();
	}

	public MensagemBuilder usuarioRemetente(Identity<UsuarioEntity> usuarioRemetente) throws Exception {
		entidade.setUsuarioRemetente(DAOFactory.getDao(Usuario.class).findByPk(usuarioRemetente.longValue()));
		return this;
	}

	/**
	 * The body becomes two line breaks followed by the signature, so a signature "Regards" gives
	 * "\n\nRegards". A missing, null or blank signature leaves the body unchanged.
	 */
	private void setAssinaturaPadrao() throws WSException {
		Identity<UsuarioEntity> idUsuarioRemetente = Identity.createFrom(entidade.getUsuarioRemetente());
		// No lookup is made when the sender identity is null or reports itself as new.
		if (idUsuarioRemetente != null && !idUsuarioRemetente.isNew()) {
			MensagemUsuarioAssinatura assinatura = (MensagemUsuarioAssinatura) BuscasMensagemUsuarioAssinatura.buscarPorPkEAtivos(idUsuarioRemetente.longValue()).getUniqueResult(false, false, false);
			if (assinatura != null && assinatura.getDescricao() != null && assinatura.getDescricao().trim().length() > 0) {
				entidade.setMensagem("\n\n" + assinatura.getDescricao());
			}
		}
	}

	@Override
	public void createEntity() throws WSException {
		// The sender is checked first because the signature lookup below is keyed on it.
		if (entidade.getUsuarioRemetente() == null) {
			throw new WSException("O usuarioRemetente não pode ser nulo.");
		}
		setAssinaturaPadrao();
	}

}
