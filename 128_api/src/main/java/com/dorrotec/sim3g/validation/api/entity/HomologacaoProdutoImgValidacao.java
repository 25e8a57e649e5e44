/*
 * Registers field rules for an image attached to a product homologation. The id, parent
 * homologation and user must be non-null, and image and thumbnail are capped by length. The
 * registration hour is capped at 8, and the origin code at 10 and non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoImg;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class HomologacaoProdutoImgValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		// The image and thumbnail cap is 5L * 1024L * 1024L = 5,242,880; the L suffixes keep the
		// product in long arithmetic.
		HomologacaoProdutoImg model = (HomologacaoProdutoImg) value;
		get("idHomologacaoProdutoImg").add(new NotNullValidator()).value(
				new Long(model.getIdHomologacaoProdutoImg()));

		get("homologacaoProduto").add(new NotNullValidator()).value(
				model.getHomologacaoProduto());

		// Imagem LOB - 5 MB
		get("imagem").add(new LengthValidator().max(5L * 1024L * 1024L)).value(
				model.getImagem());

		// Miniatura LOB - 5 MB
		get("miniatura").add(new LengthValidator().max(5L * 1024L * 1024L))
				.value(model.getMiniatura());

		get("usuario").add(new NotNullValidator()).value(model.getUsuario());

		get("horaCadastro").add(new LengthValidator().max(8)).value(
				model.getHoraCadastro());

		get("sglOrigemHomologacaoImagem").add(new LengthValidator().max(10))
				.add(new NotEmptyStringValidator())
				.value(model.getSglOrigemHomologacaoImagem());
	}
}
