/*
 * Registers the validation rules for an OperacaoUsuario: after the cast, configure puts a not-null
 * validator on the id, boxed with new Long, and on operacao, each fed its value from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoUsuarioValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		OperacaoUsuario operacaoUsuario = (OperacaoUsuario)entity;

		get("idOperacaoUsuario").add(new NotNullValidator()).value(new Long(operacaoUsuario.getIdOperacaoUsuario()));
		get("operacao").add(new NotNullValidator()).value(operacaoUsuario.getOperacao());
	}
}
