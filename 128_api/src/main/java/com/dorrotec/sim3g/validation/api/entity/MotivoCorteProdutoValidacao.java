/*
 * Registers three checks on a MotivoCorteProduto: NotNullValidator for the id, IdnValidator for
 * idnAtivo, and a LengthValidator with max(80) plus NotEmptyStringValidator for descricao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MotivoCorteProdutoValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// idnAtivo is wrapped in new Byte before value(), the same way as in the other classes
		// here that use IdnValidator.
		final MotivoCorteProduto entity = (MotivoCorteProduto) _entity;

		get("idMotivoCorteProduto").add(new NotNullValidator()).value(
				new Long(entity.getIdMotivoCorteProduto()));

		get("idnAtivo").add(new IdnValidator()).value(
				new Byte(entity.getIdnAtivo()));

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(entity.getDescricao());
	}
}
