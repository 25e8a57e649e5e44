/*
 * Registers rules for a PesqDestinatarios. The wrapped id must be non-null, descricao is capped at
 * 80, and sql is capped at 5242880 (5 × 1024 × 1024). Neither text field has a null or emptiness
 * check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesqDestinatarios;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesqDestinatariosValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		PesqDestinatarios pesqDestinatarios = (PesqDestinatarios) value;
		
		get("idPesqDestinatarios").add(new NotNullValidator()).value(new Long(pesqDestinatarios.getIdPesqDestinatarios()));
		get("descricao").add(new LengthValidator().max(80)).value(pesqDestinatarios.getDescricao());
		get("sql").add(new LengthValidator().max(5242880)).value(pesqDestinatarios.getSql());
	}
}
