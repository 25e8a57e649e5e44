/*
 * Registers field rules for a homologation visit. The id, parent homologation, atendimento and
 * user must be non-null. The work front is capped at 80, the observation at 4000 and the
 * registration hour at 8. The origin code is capped at 10 and must be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * HomologacaoProdutoVisitaValidacaoLogica checks the same model with these rules plus the visit
 * date and the motor and elevator initial hours.
 */
public class HomologacaoProdutoVisitaValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		HomologacaoProdutoVisita model = (HomologacaoProdutoVisita) value;
		get("idHomologacaoProdutoVisita").add(new NotNullValidator()).value(
				new Long(model.getIdHomologacaoProdutoVisita()));

		get("homologacaoProduto").add(new NotNullValidator()).value(
				model.getHomologacaoProduto());

		get("atendimento").add(new NotNullValidator()).value(
				model.getAtendimento());

		get("frenteTrabalho").add(new LengthValidator().max(80)).value(
				model.getFrenteTrabalho());

		get("observacao").add(new LengthValidator().max(4000)).value(
				model.getObservacao());

		get("usuario").add(new NotNullValidator()).value(model.getUsuario());

		get("horaCadastro").add(new LengthValidator().max(8)).value(
				model.getHoraCadastro());

		get("sglOrigemVisita").add(new LengthValidator().max(10))
				.add(new NotEmptyStringValidator())
				.value(model.getSglOrigemVisita());
	}
}
