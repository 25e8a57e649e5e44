/*
 * Configures validation for a ProdLancaTipoPedido. The id, wrapped with new Long, and the produto
 * and tipoPedido references each get a NotNullValidator and no other rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdLancaTipoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdLancaTipoPedidoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// The cast throws ClassCastException when the entity is not a ProdLancaTipoPedido.
		final ProdLancaTipoPedido prodLancaTipoPedido = (ProdLancaTipoPedido) entity;
		this.get("idProdLancaTipoPedido").add(new NotNullValidator()).value(
				new Long(prodLancaTipoPedido.getIdProdLancaTipoPedido()));
		this.get("produto").add(new NotNullValidator()).value(prodLancaTipoPedido.getProduto());
		this.get("tipoPedido").add(new NotNullValidator()).value(prodLancaTipoPedido.getTipoPedido());

	}
}
