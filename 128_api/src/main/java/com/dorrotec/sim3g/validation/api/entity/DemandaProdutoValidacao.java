/*
 * Registers NotNullValidator checks for a DemandaProduto: the id, boxed as Long, and its demanda
 * and produto references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DemandaProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DemandaProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		// Any other type given to configure makes this cast throw ClassCastException.
		DemandaProduto entityValue = (DemandaProduto) entity;

		this.get("idDemandaProduto").add(new NotNullValidator()).value(new Long(entityValue.getIdDemandaProduto()));
		this.get("demanda").add(new NotNullValidator()).value(entityValue.getDemanda());
		this.get("produto").add(new NotNullValidator()).value(entityValue.getProduto());
	}
}
