/*
 * Validation for a WsConfigCampoVinculo record: configure casts the argument and requires the
 * Long-wrapped id and the wsConfigCampo reference through NotNullValidator. It applies
 * IdnValidator to idnAtivo, wrapped in a Byte, with no separate non-null rule on that flag.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigCampoVinculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigCampoVinculoValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WsConfigCampoVinculo object = (WsConfigCampoVinculo) value;

		get("idWsConfigCampoVinculo")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWsConfigCampoVinculo()));

		get("wsConfigCampo")
				.add(new NotNullValidator())
				.value(object.getWsConfigCampo());

		get("idnAtivo")
				.add(new IdnValidator())
				.value(new Byte(object.getIdnAtivo()));

	}
}
