/*
 * Registers the rules of HomologacaoProdutoVisitaValidacao for a homologation visit and adds three
 * not-null checks: the visit date and the motor and elevator initial hours. The text caps stay the
 * same: work front 80, observation 4000, registration hour 8, and origin code 10 and non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class HomologacaoProdutoVisitaValidacaoLogica extends
		EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		// The keys "motor" and "elevador" receive the values of getMotorHoraInicial and
		// getElevadorHoraInicial, so those hours are registered under the shorter names, and any
		// lookup of those rules must use the shorter names.
		HomologacaoProdutoVisita model = (HomologacaoProdutoVisita) value;
		get("idHomologacaoProdutoVisita").add(new NotNullValidator()).value(
				new Long(model.getIdHomologacaoProdutoVisita()));

		get("homologacaoProduto").add(new NotNullValidator()).value(
				model.getHomologacaoProduto());

		get("atendimento").add(new NotNullValidator()).value(
				model.getAtendimento());

		get("dataVisita").add(new NotNullValidator()).value(
				model.getDataVisita());

		get("frenteTrabalho").add(new LengthValidator().max(80)).value(
				model.getFrenteTrabalho());

		get("motor").add(new NotNullValidator()).value(model.getMotorHoraInicial());

		get("elevador").add(new NotNullValidator()).value(model.getElevadorHoraInicial());

		get("observacao")
				.add(new LengthValidator().max(4000)).value(
						model.getObservacao());

		get("usuario").add(new NotNullValidator()).value(model.getUsuario());

		get("horaCadastro").add(new LengthValidator().max(8)).value(
				model.getHoraCadastro());

		get("sglOrigemVisita").add(new LengthValidator().max(10))
				.add(new NotEmptyStringValidator())
				.value(model.getSglOrigemVisita());
	}
}
