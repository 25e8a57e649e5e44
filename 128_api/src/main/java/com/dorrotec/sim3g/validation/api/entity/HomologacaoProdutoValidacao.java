/*
 * Registers field rules for a product homologation record. Six references must be non-null: the
 * id, atendimento, partner, product, user and situation type. The homologation number, fleet and
 * model are capped at 80, the objective and evaluation at 4000, and both hour fields at 8. The
 * origin code is capped at 10 and must be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class HomologacaoProdutoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		// An object that is not a HomologacaoProduto makes this cast throw ClassCastException, so
		// callers must pair this validator with that type.
		HomologacaoProduto model = (HomologacaoProduto) value;
		get("idHomologacaoProduto").add(new NotNullValidator()).value(
				new Long(model.getIdHomologacaoProduto()));

		get("atendimento").add(new NotNullValidator()).value(
				model.getAtendimento());

		get("numeroHomologacao").add(new LengthValidator().max(80)).value(
				model.getNumeroHomologacao());

		get("parceiro").add(new NotNullValidator()).value(model.getParceiro());

		get("frota").add(new LengthValidator().max(80)).value(model.getFrota());

		get("modelo").add(new LengthValidator().max(80)).value(
				model.getModelo());

		get("produto").add(new NotNullValidator()).value(model.getProduto());

		get("objetivo").add(new LengthValidator().max(4000)).value(
				model.getObjetivo());

		get("horaCadastro").add(new LengthValidator().max(8)).value(
				model.getHoraCadastro());

		get("usuario").add(new NotNullValidator()).value(model.getUsuario());

		get("tipoSituacaoHomologacao").add(new NotNullValidator()).value(
				model.getTipoSituacaoHomologacao());

		get("horaFinalizado").add(new LengthValidator().max(8)).value(
				model.getHoraFinalizado());

		get("avaliacao").add(new LengthValidator().max(4000)).value(
				model.getAvaliacao());

		get("sglOrigemHomologacao").add(new LengthValidator().max(10))
				.add(new NotEmptyStringValidator())
				.value(model.getSglOrigemHomologacao());
	}
}
