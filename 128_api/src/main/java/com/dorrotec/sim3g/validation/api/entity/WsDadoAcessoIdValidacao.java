/*
 * Validates a WsDadoAcessoId with one rule, a non-null check on idWsDadoAcessoId wrapped in a
 * Long; configure checks no other field.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoId;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsDadoAcessoIdValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsDadoAcessoId entityObj = (WsDadoAcessoId) object;
		
		this.get("idWsDadoAcessoId")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsDadoAcessoId()));
	}	
}
