/*
 * Configures validation for a ProdLancaLocalFilial. Three fields each get only a NotNullValidator:
 * the id wrapped with new Long, and the produto and localFilial references taken straight from
 * their getters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdLancaLocalFilial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdLancaLocalFilialValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// The cast fails with ClassCastException unless configure receives a ProdLancaLocalFilial.
		final ProdLancaLocalFilial prodLancaLocalFilial = (ProdLancaLocalFilial) entity;
		this.get("idProdLancaLocalFilial").add(new NotNullValidator()).value(
				new Long(prodLancaLocalFilial.getIdProdLancaLocalFilial()));
		this.get("produto").add(new NotNullValidator()).value(prodLancaLocalFilial.getProduto());
		this.get("localFilial").add(new NotNullValidator()).value(prodLancaLocalFilial.getLocalFilial());

	}
}
