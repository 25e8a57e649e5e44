/*
 * Registers field rules for a product group: a not-null id, an activity flag checked by
 * IdnValidator, and three text fields capped at 80. Only the description must also be non-empty,
 * while codigo and sglGrupoProduto carry the length cap alone.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoProdutoValidacao extends EntityValidatorTemplate {
	/**
	 * Each get call names a field and chains its validators, then value passes in the model's
	 * reading of that field.
	 */
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		GrupoProduto model = (GrupoProduto) value;
		get("idGrupoProduto").add(new NotNullValidator()).value(
				new Long(model.getIdGrupoProduto()));

		get("idnAtivo").add(new IdnValidator())
				.value(new Byte(model.getIdnAtivo()));

		get("codigo").add(new LengthValidator().max(80)).value(
				model.getCodigo());

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(model.getDescricao());

		get("sglGrupoProduto").add(new LengthValidator().max(80)).value(
				model.getSglGrupoProduto());
	}
}
