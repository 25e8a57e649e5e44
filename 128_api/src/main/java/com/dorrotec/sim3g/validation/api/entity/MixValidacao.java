/*
 * Registers checks for a Mix: the id, dataInicioVigencia and dataFimVigencia get NotNullValidator,
 * descricao gets max(80) plus NotEmptyStringValidator, and sigla only a LengthValidator with
 * max(20).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MixValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// Each date is registered under its own name and checked on its own; sigla has no
		// emptiness check, so only its length rule applies.
		final Mix entity = (Mix) _entity;

		get("idMix").add(new NotNullValidator()).value(
				new Long(entity.getIdMix()));

		get("dataInicioVigencia").add(new NotNullValidator()).value(
				entity.getDataInicioVigencia());

		get("dataFimVigencia").add(new NotNullValidator()).value(
				entity.getDataFimVigencia());

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(entity.getDescricao());

		get("sigla").add(new LengthValidator().max(20)).value(entity.getSigla());
	}
}
