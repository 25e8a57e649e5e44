/*
 * Defines the validation rules for an EntidadeIcone. The id is given a NotNullValidator, and valor
 * gets a 4000 length cap with no presence rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.EntidadeIcone;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: EntidadeIcone
 */
public class EntidadeIconeValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		EntidadeIcone obj = (EntidadeIcone) object;

		get("idEntidadeIcone").add(new NotNullValidator()).value(new Long(obj.getIdEntidadeIcone()));
		get("valor").add(new LengthValidator().max(4000)).value(obj.getValor());

	}
}
