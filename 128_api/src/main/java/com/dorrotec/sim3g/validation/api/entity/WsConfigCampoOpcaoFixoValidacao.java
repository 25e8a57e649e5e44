/*
 * Validation for a WsConfigCampoOpcaoFixo record: configure casts the argument and registers rules
 * for each named field. The id and the wsConfigCampo reference must pass NotNullValidator, and
 * valor has only a LengthValidator max 100. descricao combines LengthValidator max 80 with
 * NotEmptyStringValidator, so the emptiness rule is set on the description but not on the value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigCampoOpcaoFixoValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WsConfigCampoOpcaoFixo object = (WsConfigCampoOpcaoFixo) value;

		get("idWsConfigCampoOpcaoFixo")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWsConfigCampoOpcaoFixo()));

		get("wsConfigCampo")
				.add(new NotNullValidator())
				.value(object.getWsConfigCampo());

		get("valor")
				.add(new LengthValidator()
						.max(100))
				.value(object.getValor());

		get("descricao")
				.add(new LengthValidator()
						.max(80))
				.add(new NotEmptyStringValidator())
				.value(object.getDescricao());

	}
}
