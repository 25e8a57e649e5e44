/*
 * Registers a single rule for a WsDadoAcessoIdNext: its idWsDadoAcessoIdNext, wrapped in a Long,
 * must be non-null, and no other field of the entity is checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoIdNext;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsDadoAcessoIdNextValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsDadoAcessoIdNext entityObj = (WsDadoAcessoIdNext) object;
		
		this.get("idWsDadoAcessoIdNext")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsDadoAcessoIdNext()));
	}	
}
