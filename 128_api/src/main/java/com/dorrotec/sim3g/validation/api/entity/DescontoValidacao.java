/*
 * Defines six validation rules for a Desconto. Each get(key).add(validator).value(...) chain pairs
 * a field key with a validator and the value read from the entity. Two rules require presence, and
 * four cap text length.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: Desconto
 */
public class DescontoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// The id and idnAplicaAutomatico are wrapped with new Long and new Byte so the validators
		// get objects.
		Desconto obj = (Desconto) object;

		get("idDesconto").add(new NotNullValidator()).value(new Long(obj.getIdDesconto()));
		get("descricao").add(new LengthValidator().max(80)).value(obj.getDescricao());
		get("observacao").add(new LengthValidator().max(4000)).value(obj.getObservacao());
		get("idnAplicaAutomatico").add(new NotNullValidator()).value(new Byte(obj.getIdnAplicaAutomatico()));
		get("sglTipoDesconto").add(new LengthValidator().max(10)).value(obj.getSglTipoDesconto());
		get("sglLogicaExceder").add(new LengthValidator().max(10)).value(obj.getSglLogicaExceder());

	}
}
