/*
 * Configures validation of a FluxoEtapa. The id and the fluxo reference get a NotNullValidator,
 * and idnAtivo gets an IdnValidator. descricao gets a limit of 80 plus NotEmptyStringValidator,
 * and wsVersao gets a limit of 80 alone.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FluxoEtapa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FluxoEtapaValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		// A null entity passes this cast and then fails with NullPointerException at
		// getIdFluxoEtapa.
		FluxoEtapa fluxoEtapa = (FluxoEtapa) entity;

		this.get("idFluxoEtapa").add(new NotNullValidator()).value(new Long(fluxoEtapa.getIdFluxoEtapa()));
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(fluxoEtapa.getIdnAtivo()));
		this.get("fluxo").add(new NotNullValidator()).value(fluxoEtapa.getFluxo());
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(fluxoEtapa.getDescricao());
		this.get("wsVersao").add(new LengthValidator().max(80)).value(fluxoEtapa.getWsVersao());
	}
}
