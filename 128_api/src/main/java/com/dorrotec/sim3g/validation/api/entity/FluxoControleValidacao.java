/*
 * Configures validation of a FluxoControle: the id, the idnFluxoFinalizado flag and the fluxo
 * reference get a NotNullValidator, and descricao gets a limit of 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FluxoControleValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		FluxoControle fluxoControle = (FluxoControle) entity;

		this.get("idFluxoControle").add(new NotNullValidator()).value(new Long(fluxoControle.getIdFluxoControle()));
		// The flag is boxed into a Byte and checked with NotNullValidator, not with the
		// IdnValidator used for idnAtivo in FluxoValidacao.
		this.get("idnFluxoFinalizado").add(new NotNullValidator()).value(new Byte(fluxoControle.getIdnFluxoFinalizado()));
		this.get("descricao").add(new LengthValidator().max(80)).value(fluxoControle.getDescricao());
		this.get("fluxo").add(new NotNullValidator()).value(fluxoControle.getFluxo());
	}
}
