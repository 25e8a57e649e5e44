/*
 * Configures validation for a ProdLancaLocal by giving the id (wrapped as a Long) and the produto
 * and local references a NotNullValidator each.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdLancaLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdLancaLocalValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// Any other entity class makes this cast throw ClassCastException.
		final ProdLancaLocal prodLancaLocal = (ProdLancaLocal) entity;
		this.get("idProdLancaLocal").add(new NotNullValidator()).value(new Long(prodLancaLocal.getIdProdLancaLocal()));
		this.get("produto").add(new NotNullValidator()).value(prodLancaLocal.getProduto());
		this.get("local").add(new NotNullValidator()).value(prodLancaLocal.getLocal());

	}
}
