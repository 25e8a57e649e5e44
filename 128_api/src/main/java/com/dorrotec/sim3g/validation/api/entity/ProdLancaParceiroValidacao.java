/*
 * Configures validation for a ProdLancaParceiro. The id, wrapped with new Long, and the produto
 * and parceiro references each receive only a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdLancaParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdLancaParceiroValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// Passing an entity of another type fails at this cast with ClassCastException.
		final ProdLancaParceiro prodLancaParceiro = (ProdLancaParceiro) entity;
		this.get("idProdLancaParceiro").add(new NotNullValidator()).value(
				new Long(prodLancaParceiro.getIdProdLancaParceiro()));
		this.get("produto").add(new NotNullValidator()).value(prodLancaParceiro.getProduto());
		this.get("parceiro").add(new NotNullValidator()).value(prodLancaParceiro.getParceiro());

	}
}
