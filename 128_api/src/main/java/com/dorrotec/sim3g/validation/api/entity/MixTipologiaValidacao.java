/*
 * Pairs idMixTipologia, mix and tipologia of a MixTipologia each with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MixTipologia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MixTipologiaValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// Any other argument type throws ClassCastException at this cast; null gets past it and
		// fails on getIdMixTipologia.
		final MixTipologia entity = (MixTipologia) _entity;

		get("idMixTipologia").add(new NotNullValidator()).value(
				new Long(entity.getIdMixTipologia()));

		get("mix").add(new NotNullValidator()).value(entity.getMix());

		get("tipologia").add(new NotNullValidator()).value(
				entity.getTipologia());
	}
}
