/*
 * Configures validation of a Fluxo: the id gets a NotNullValidator, idnAtivo an IdnValidator,
 * descricao a limit of 80 with NotEmptyStringValidator, and sglTipoFluxo a limit of 10 only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Fluxo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FluxoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		Fluxo fluxo = (Fluxo) entity;

		this.get("idFluxo").add(new NotNullValidator()).value(new Long(fluxo.getIdFluxo()));
		// The IdnValidator is the only rule on idnAtivo, and it receives the flag boxed as a Byte.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(fluxo.getIdnAtivo()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(fluxo.getDescricao());
		this.get("sglTipoFluxo").add(new LengthValidator().max(10)).value(fluxo.getSglTipoFluxo());
	}
}
