/*
 * Defines the validation rules for a DesempenhoVenda. The id must be non-null, and the two text
 * fields get length caps.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DesempenhoVenda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: DesempenhoVenda
 */
public class DesempenhoVendaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Casts the argument, so any other type throws ClassCastException.
		DesempenhoVenda obj = (DesempenhoVenda) object;

		get("idDesempenhoVenda").add(new NotNullValidator()).value(new Long(obj.getIdDesempenhoVenda()));
		get("descricao").add(new LengthValidator().max(80)).value(obj.getDescricao());
		get("sglDesempenhoVenda").add(new LengthValidator().max(12)).value(obj.getSglDesempenhoVenda());

	}
}
