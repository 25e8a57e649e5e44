/*
 * Registers NotNullValidator rules for a LinhaFilial, which links a linha to a localFilial: both
 * references and the Long-boxed id must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LinhaFilial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LinhaFilialValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LinhaFilial, and a null dominio fails at
		// the first getter.
		LinhaFilial entity = (LinhaFilial)dominio;
		get("idLinhaFilial").add(new NotNullValidator()).value(new Long(entity.getIdLinhaFilial()));
		get("linha").add(new NotNullValidator()).value(entity.getLinha());
		get("localFilial").add(new NotNullValidator()).value(entity.getLocalFilial());
	}

}
