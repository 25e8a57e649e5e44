/*
 * Validation for a WsConfigConsultaPedido record: configure casts the argument and registers six
 * named fields. chave needs both LengthValidator max 80 and NotEmptyStringValidator, while label
 * has only the 80 bound. idnExibirColuna, idnExibirFiltro and idnVisivel are wrapped in Byte and
 * each given NotNullValidator, as is the Long-wrapped id.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigConsultaPedidoValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WsConfigConsultaPedido object = (WsConfigConsultaPedido) value;

		get("idWsConfigConsultaPedido")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWsConfigConsultaPedido()));

		get("chave")
				.add(new LengthValidator()
						.max(80))
				.add(new NotEmptyStringValidator())
				.value(object.getChave());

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
