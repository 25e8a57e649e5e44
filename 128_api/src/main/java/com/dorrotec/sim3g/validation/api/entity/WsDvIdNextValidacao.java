/*
 * Validates a WsDvIdNext with a single rule: idWsDvIdNext, wrapped in a Long, is registered with
 * NotNullValidator and nothing else is checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsDvIdNext;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsDvIdNextValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsDvIdNext entityObj = (WsDvIdNext) object;
		
		this.get("idWsDvIdNext")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsDvIdNext()));
	}	
}
