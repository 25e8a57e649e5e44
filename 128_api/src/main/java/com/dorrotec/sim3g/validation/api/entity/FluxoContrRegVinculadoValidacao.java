/*
 * Configures validation of a FluxoContrRegVinculado that holds references to a fluxoControle and a
 * fluxoControleRegistro. The id and both references get a NotNullValidator, and no field has a
 * length limit.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FluxoContrRegVinculado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FluxoContrRegVinculadoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		// Any other entity type fails this cast with ClassCastException.
		FluxoContrRegVinculado fluxoContrRegVinculado = (FluxoContrRegVinculado) entity;

		this.get("idFluxoContrRegVinculado").add(new NotNullValidator()).value(new Long(fluxoContrRegVinculado.getIdFluxoContrRegVinculado()));
		this.get("fluxoControle").add(new NotNullValidator()).value(fluxoContrRegVinculado.getFluxoControle());
		this.get("fluxoControleRegistro").add(new NotNullValidator()).value(fluxoContrRegVinculado.getFluxoControleRegistro());
	}
}
