/*
 * Registers four checks on a ModuloAmbiente: NotNullValidator for the id and idnExcluido,
 * IdnValidator for idnAtivo, and a LengthValidator with max(100) plus NotEmptyStringValidator for
 * codigo.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ModuloAmbienteValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// idnAtivo and idnExcluido are both wrapped in new Byte, yet only idnAtivo goes through
		// IdnValidator; idnExcluido gets NotNullValidator alone.
		final ModuloAmbiente entity = (ModuloAmbiente) _entity;

		get("idModuloAmbiente").add(new NotNullValidator()).value(
				new Long(entity.getIdModuloAmbiente()));

		get("idnAtivo").add(new IdnValidator()).value(
				new Byte(entity.getIdnAtivo()));

		get("codigo").add(new LengthValidator().max(100)).add(
				new NotEmptyStringValidator()).value(entity.getCodigo());

		get("idnExcluido").add(new NotNullValidator()).value(
				new Byte(entity.getIdnExcluido()));
	}
}
