/*
 * Validation for a WsConfigArgsIn record: configure casts the argument and requires the
 * Long-wrapped id with NotNullValidator. It gives nomeEntidade two rules, LengthValidator max 80
 * and NotEmptyStringValidator, both attached through add before its value is supplied.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigArgsIn;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigArgsInValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WsConfigArgsIn object = (WsConfigArgsIn) value;

		get("idWsConfigArgsIn")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWsConfigArgsIn()));

		get("nomeEntidade")
				.add(new LengthValidator()
						.max(80))
				.add(new NotEmptyStringValidator())
				.value(object.getNomeEntidade());

	}
}
