/*
 * Requires the idMixLocal and mix values of a MixLocal to pass NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MixLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MixLocalValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// Only two fields are checked; a non-MixLocal argument throws ClassCastException at this
		// cast.
		final MixLocal entity = (MixLocal) _entity;

		get("idMixLocal").add(new NotNullValidator()).value(
				new Long(entity.getIdMixLocal()));

		get("mix").add(new NotNullValidator()).value(entity.getMix());
	}
}
