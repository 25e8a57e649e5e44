/*
 * Registers a single rule for an OportunidadeContato: configure casts the object and attaches a
 * not-null validator to its id, boxed with new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OportunidadeContatoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		OportunidadeContato oportunidadeContato = (OportunidadeContato)entity;

		get("idOportunidadeContato").add(new NotNullValidator()).value(new Long(oportunidadeContato.getIdOportunidadeContato()));
	}
}
