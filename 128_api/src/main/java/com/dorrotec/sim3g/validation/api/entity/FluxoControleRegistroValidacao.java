/*
 * Configures validation of a FluxoControleRegistro. The id, dataInicioSituacao and the references
 * fluxoControle and fluxoEtapaSituacao get a NotNullValidator, while the two observation texts get
 * only a 4000 limit. Registration follows the same get, add and value chain used by the other
 * validators here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FluxoControleRegistroValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		FluxoControleRegistro fluxoControleRegistro = (FluxoControleRegistro) entity;

		this.get("idFluxoControleRegistro").add(new NotNullValidator()).value(new Long(fluxoControleRegistro.getIdFluxoControleRegistro()));
		this.get("dataInicioSituacao").add(new NotNullValidator()).value(fluxoControleRegistro.getDataInicioSituacao());
		// observacaoInicio and observacaoFim get the same 4000 limit and no
		// NotEmptyStringValidator.
		this.get("observacaoInicio").add(new LengthValidator().max(4000)).value(fluxoControleRegistro.getObservacaoInicio());
		this.get("observacaoFim").add(new LengthValidator().max(4000)).value(fluxoControleRegistro.getObservacaoFim());
		this.get("fluxoControle").add(new NotNullValidator()).value(fluxoControleRegistro.getFluxoControle());
		this.get("fluxoEtapaSituacao").add(new NotNullValidator()).value(fluxoControleRegistro.getFluxoEtapaSituacao());
	}
}
