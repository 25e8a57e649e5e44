/*
 * Sets up validation for a CampDescPedido with three not-null rules. The id is boxed into a new
 * Long, while campanhaDesconto and pedido go to value exactly as their getters return them, so a
 * missing reference reaches the check as null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampDescPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampDescPedidoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampDescPedido campDescPedido = (CampDescPedido) entity;
		get("idCampDescPedido")
			.add(new NotNullValidator())
			.value(new Long(campDescPedido.getIdCampDescPedido()));
		get("campanhaDesconto")
			.add(new NotNullValidator())
			.value(campDescPedido.getCampanhaDesconto());
		get("pedido")
			.add(new NotNullValidator())
			.value(campDescPedido.getPedido());
		
		
	}
}
