/*
 * Configures validation of a FluxoEtapaSituacao. The id, idSituacao, idnPadrao and the fluxoEtapa
 * and fluxoEtapaSituPrazo references get a NotNullValidator, and the two sgl codes are limited to
 * 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FluxoEtapaSituacaoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		FluxoEtapaSituacao fluxoEtapaSituacao = (FluxoEtapaSituacao) entity;

		this.get("idFluxoEtapaSituacao").add(new NotNullValidator()).value(new Long(fluxoEtapaSituacao.getIdFluxoEtapaSituacao()));
		// idSituacao is a primitive boxed into a Long like the id, not an entity reference like
		// fluxoEtapa.
		this.get("idSituacao").add(new NotNullValidator()).value(new Long(fluxoEtapaSituacao.getIdSituacao()));
		this.get("idnPadrao").add(new NotNullValidator()).value(new Byte(fluxoEtapaSituacao.getIdnPadrao()));
		// sglTiposituacao has only the limit, while sglTipoRestricao below also gets a
		// NotEmptyStringValidator.
		this.get("sglTiposituacao").add(new LengthValidator().max(10)).value(fluxoEtapaSituacao.getSglTiposituacao());
		this.get("sglTipoRestricao").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(fluxoEtapaSituacao.getSglTipoRestricao());
		this.get("fluxoEtapa").add(new NotNullValidator()).value(fluxoEtapaSituacao.getFluxoEtapa());
		this.get("fluxoEtapaSituPrazo").add(new NotNullValidator()).value(fluxoEtapaSituacao.getFluxoEtapaSituPrazo());
	}
}
