/*
 * Pairs idMixUsuario, mix and usuario of a MixUsuario each with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MixUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MixUsuarioValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// mix and usuario are references passed as they are, while the id is wrapped in new Long
		// before value().
		final MixUsuario entity = (MixUsuario) _entity;

		get("idMixUsuario").add(new NotNullValidator()).value(
				new Long(entity.getIdMixUsuario()));

		get("mix").add(new NotNullValidator()).value(entity.getMix());

		get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
	}
}
