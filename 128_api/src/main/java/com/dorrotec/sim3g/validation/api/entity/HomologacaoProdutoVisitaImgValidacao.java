/*
 * Registers field rules for an image taken on a homologation visit. The id, parent visit and user
 * must be non-null. Image and thumbnail are capped at 5L * 1024L * 1024L = 5,242,880, the caption
 * at 4000 and the registration hour at 8. The origin code is capped at 10 and must be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisitaImg;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class HomologacaoProdutoVisitaImgValidacao extends
		EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		// The cast ties this validator to HomologacaoProdutoVisitaImg; any other argument throws
		// ClassCastException.
		HomologacaoProdutoVisitaImg model = (HomologacaoProdutoVisitaImg) value;
		get("idHomologacaoProdutoVisitaImg").add(new NotNullValidator()).value(
				new Long(model.getIdHomologacaoProdutoVisitaImg()));

		get("homologacaoProdutoVisita").add(new NotNullValidator()).value(
				model.getHomologacaoProdutoVisita());

		get("imagem").add(new LengthValidator().max(5L * 1024L * 1024L)).value(
				model.getImagem());

		get("miniatura").add(new LengthValidator().max(5L * 1024L * 1024L))
				.value(model.getMiniatura());

		get("legenda").add(new LengthValidator().max(4000)).value(
				model.getLegenda());

		get("usuario").add(new NotNullValidator()).value(model.getUsuario());

		get("horaCadastro").add(new LengthValidator().max(8)).value(
				model.getHoraCadastro());

		get("sglOrigemVisita").add(new LengthValidator().max(10))
				.add(new NotEmptyStringValidator())
				.value(model.getSglOrigemVisita());
	}
}
