/*
 * Sets up null checks on the id, parceiro and segmentacao of a ParceiroSeg. Each check is attached
 * to the entry fetched by property name before the getter's value is supplied.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroSeg;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroSegValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		ParceiroSeg parceiroSeg = (ParceiroSeg)entity;
		get("idParceiroSeg").add(new NotNullValidator()).value(new Long(parceiroSeg.getIdParceiroSeg()));
		get("parceiro").add(new NotNullValidator()).value(parceiroSeg.getParceiro());
		get("segmentacao").add(new NotNullValidator()).value(parceiroSeg.getSegmentacao());

	}

}
