/*
 * Validates a DescontoAprovacao: the id and the tipoSituacaoAprovacao reference must be non-null.
 * chave may hold at most 80, and horaAprovacao and horaNotificacao at most 8 each.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DescontoAprovacaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DescontoAprovacao entityValue = (DescontoAprovacao) entity;

		this.get("idDescontoAprovacao").add(new NotNullValidator()).value(new Long(entityValue.getIdDescontoAprovacao()));
		this.get("chave").add(new LengthValidator().max(80)).value(entityValue.getChave());
		// Both hora fields share the limit of 8 used for hora in DescontoAnexo and carry no
		// NotNullValidator.
		this.get("horaAprovacao").add(new LengthValidator().max(8)).value(entityValue.getHoraAprovacao());
		this.get("horaNotificacao").add(new LengthValidator().max(8)).value(entityValue.getHoraNotificacao());
		this.get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(entityValue.getTipoSituacaoAprovacao());
	}
}
