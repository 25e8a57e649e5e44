/*
 * Validates a WsDvId with one rule: idWsDvId, wrapped in a Long, goes through NotNullValidator,
 * and configure checks no other field.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsDvIdValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsDvId entityObj = (WsDvId) object;
		
		this.get("idWsDvId")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsDvId()));
	}	
}
