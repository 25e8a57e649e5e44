/*
 * Registers three presence rules for a PlanPermAcesso, on the identifier, planejamento and
 * dataCadastro. No text property has a length limit here, so these rules only concern values being
 * present.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanPermAcesso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanPermAcessoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PlanPermAcesso planPermAcesso = (PlanPermAcesso) target;
		get("idPlanPermAcesso").add(new NotNullValidator()).value(new Long(planPermAcesso.getIdPlanPermAcesso()));
		get("planejamento").add(new NotNullValidator()).value(planPermAcesso.getPlanejamento());
		get("dataCadastro").add(new NotNullValidator()).value(planPermAcesso.getDataCadastro());
	}
}
