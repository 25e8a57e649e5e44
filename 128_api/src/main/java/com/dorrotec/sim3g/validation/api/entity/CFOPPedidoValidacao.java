/*
 * Validation for the entity linking a CFOP to a pedido record requires that the id and both
 * references be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CFOPPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CFOPPedidoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException if the argument is a different entity type.
		CFOPPedido entity = (CFOPPedido) ent;
		
		get("idCFOPPedido").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCFOPPedido()));//LongPK

		get("CFOP").
			add(new NotNullValidator()).
			value(entity.getCFOP());

		get("pedido").
			add(new NotNullValidator()).
			value(entity.getPedido());

	}
}
