/*
 * Validation for a WsConfigConsNotaFiscal record: configure casts the argument and registers seven
 * named fields. chave and contexto each get LengthValidator max 80 plus NotEmptyStringValidator,
 * while label gets only the max 80 bound. The three idn flags idnExibirColuna, idnExibirFiltro and
 * idnVisivel are wrapped in Byte and checked with NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigConsNotaFiscal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigConsNotaFiscalValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		// This layout matches the consulta-pedido validator except for the extra contexto field,
		// which must be both non-empty and within 80.
		WsConfigConsNotaFiscal object = (WsConfigConsNotaFiscal) value;

		get("idWsConfigConsNotaFiscal")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWsConfigConsNotaFiscal()));

		get("chave")
				.add(new LengthValidator()
						.max(80))
				.add(new NotEmptyStringValidator())
				.value(object.getChave());

		get("contexto")
				.add(new LengthValidator()
						.max(80))
				.add(new NotEmptyStringValidator())
				.value(object.getContexto());

		get("label")
				.add(new LengthValidator()
						.max(80))
				.value(object.getLabel());

		get("idnExibirColuna")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnExibirColuna()));

		get("idnExibirFiltro")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnExibirFiltro()));

		get("idnVisivel")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnVisivel()));

	}
}
