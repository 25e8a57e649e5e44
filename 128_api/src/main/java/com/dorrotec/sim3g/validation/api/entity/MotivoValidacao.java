/*
 * Registers four checks on a Motivo: descricao gets max(80) and NotEmptyStringValidator, idnAtivo
 * gets IdnValidator, and the id and idnExportadoErp get NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Motivo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MotivoValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// Both values wrapped in new Byte differ in treatment: only idnAtivo uses IdnValidator,
		// while idnExportadoErp is checked with NotNullValidator alone.
		final Motivo entity = (Motivo) _entity;

		get("idMotivo").add(new NotNullValidator()).value(
				new Long(entity.getIdMotivo()));

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(entity.getDescricao());

		get("idnAtivo").add(new IdnValidator()).value(
				new Byte(entity.getIdnAtivo()));

		get("idnExportadoErp").add(new NotNullValidator()).value(
				new Byte(entity.getIdnExportadoErp()));
	}
}
