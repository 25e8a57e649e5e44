/*
 * Requires the id, ordem and pedidoProduto of a PedidoProdAlternativo to be non-null; the parent
 * checked is pedidoProduto, not pedido.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoProdAlternativo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoProdAlternativoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// id and ordem are boxed with new Long, so their not-null checks cannot fail once the
		// getters return.
		PedidoProdAlternativo impEntity = (PedidoProdAlternativo) entity;

		get("idPedidoProdAlternativo")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoProdAlternativo()));

		get("ordem")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getOrdem()));

		get("pedidoProduto")
			.add(new NotNullValidator())
			.value(impEntity.getPedidoProduto());

	}

}
