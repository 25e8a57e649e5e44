/*
 * Registers a single rule for a PlanItemHierarquia: its identifier, read through
 * getIdPlanItemHierarq and wrapped in a Long, must be non-null. No other property is checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanItemHierarquia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanItemHierarquiaValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PlanItemHierarquia planItemHierarquia = (PlanItemHierarquia) target;
		get("idPlanItemHierarq").add(new NotNullValidator()).value(new Long(planItemHierarquia.getIdPlanItemHierarq()));
	}
}
