/*
 * Pairs idMixPremiacao, quantidade and mix of a MixPremiacao each with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MixPremiacaoValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// quantidade is passed straight to value() without wrapping, and gets only
		// NotNullValidator, so no range is registered for it.
		final MixPremiacao entity = (MixPremiacao) _entity;

		get("idMixPremiacao").add(new NotNullValidator()).value(
				new Long(entity.getIdMixPremiacao()));

		get("quantidade").add(new NotNullValidator()).value(
				entity.getQuantidade());

		get("mix").add(new NotNullValidator()).value(entity.getMix());
	}
}
