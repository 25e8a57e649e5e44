/*
 * Pairs idMixProduto, mix and produto of a MixProduto each with a NotNullValidator and the
 * getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MixProdutoValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// The id is wrapped in new Long, so only mix and produto can reach their checks as null.
		final MixProduto entity = (MixProduto) _entity;

		get("idMixProduto").add(new NotNullValidator()).value(
				new Long(entity.getIdMixProduto()));

		get("mix").add(new NotNullValidator()).value(entity.getMix());

		get("produto").add(new NotNullValidator()).value(entity.getProduto());
	}
}
