/*
 * Configures validation of a FluxoControAtualizacao: data and the fluxoControle reference get a
 * NotNullValidator, and both text fields, hora and observacao, carry a length limit together with
 * a NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FluxoControAtualizacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FluxoControAtualizacaoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		FluxoControAtualizacao fluxoControleAtualizacao = (FluxoControAtualizacao) entity;

		this.get("idFluxoControAtualizacao").add(new NotNullValidator()).value(new Long(fluxoControleAtualizacao.getIdFluxoControAtualizacao()));
		this.get("data").add(new NotNullValidator()).value(fluxoControleAtualizacao.getData());
		// Unlike data, hora gets a length limit of 8 and a NotEmptyStringValidator instead of a
		// NotNullValidator.
		this.get("hora").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(fluxoControleAtualizacao.getHora());
		// Here observacao also gets NotEmptyStringValidator, unlike the observacao fields of
		// FinanceiroCheque and FinanceiroTitulo, which get only the 4000 limit.
		this.get("observacao").add(new LengthValidator().max(4000)).add(new NotEmptyStringValidator()).value(fluxoControleAtualizacao.getObservacao());
		this.get("fluxoControle").add(new NotNullValidator()).value(fluxoControleAtualizacao.getFluxoControle());
	}
}
