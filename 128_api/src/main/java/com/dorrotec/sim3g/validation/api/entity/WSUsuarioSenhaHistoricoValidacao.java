/*
 * Validation for a WSUsuarioSenhaHistorico record: configure casts the argument and handles each
 * field in turn, looking up a named entry with get, attaching rules with add and supplying the
 * value. The id, usuario and dataAlteracao get NotNullValidator. senha, horaAlteracao and
 * sglOrigem get only LengthValidator bounds of 80, 8 and 10, so no non-null rule is set on them
 * here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WSUsuarioSenhaHistoricoValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WSUsuarioSenhaHistorico object = (WSUsuarioSenhaHistorico) value;

		get("idWSUsuarioSenhaHistorico")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWSUsuarioSenhaHistorico()));

		get("usuario")
				.add(new NotNullValidator())
				.value(object.getUsuario());

		get("senha")
				.add(new LengthValidator()
						.max(80))
				.value(object.getSenha());

		get("dataAlteracao")
				.add(new NotNullValidator())
				.value(object.getDataAlteracao());

		get("horaAlteracao")
				.add(new LengthValidator()
						.max(8))
				.value(object.getHoraAlteracao());

		get("sglOrigem")
				.add(new LengthValidator()
						.max(10))
				.value(object.getSglOrigem());

	}
}
