/*
 * Validation for a WSUsuarioSenha record: configure casts the argument and requires the
 * Long-wrapped id through NotNullValidator. It bounds senhaNova and senhaAntiga with
 * LengthValidator max 80 and observacao with max 4000. Only the id carries a NotNullValidator
 * here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WSUsuarioSenhaValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WSUsuarioSenha object = (WSUsuarioSenha) value;

		get("idWSUsuarioSenha")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWSUsuarioSenha()));

		get("senhaNova")
				.add(new LengthValidator()
						.max(80))
				.value(object.getSenhaNova());

		get("senhaAntiga")
				.add(new LengthValidator()
						.max(80))
				.value(object.getSenhaAntiga());

		get("observacao")
				.add(new LengthValidator()
						.max(4000))
				.value(object.getObservacao());

	}
}
