/*
 * Wraps a MensagemUsuarioAssinatura row, passing the description and flag through and taking its
 * id from the linked user.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;

public class MensagemUsuarioAssinaturaEntity
extends AEntity<MensagemUsuarioAssinatura>
implements IMensagemUsuarioAssinaturaEntity{

	public MensagemUsuarioAssinaturaEntity() {
		super(new MensagemUsuarioAssinatura());
	}

	public MensagemUsuarioAssinaturaEntity(MensagemUsuarioAssinatura entidade) {
		super(entidade);
	}

	@Override
	protected void init() {
		// The signature id is copied from the user's id, so the user must already be set when this
		// runs.
		dbEntity.setIdMensagemUsuarioAssinatura(dbEntity.getUsuario().getIdUsuario());
	}

	public String getDescricao() {
		return dbEntity.getDescricao();
	}

	public boolean isIncluirMensagemResposta() {
		// Only a stored 1 reads as true, and any other byte reads as false.
		return dbEntity.getIdnIncluirMensagemResposta() == 1;
	}

	public void setDescricao(String descricao) {
		dbEntity.setDescricao(descricao);
	}

	public void setIdnIncluirMensagemResposta(byte idnIncluirMensagemResposta) {
		dbEntity.setIdnIncluirMensagemResposta(idnIncluirMensagemResposta);
	}

}
