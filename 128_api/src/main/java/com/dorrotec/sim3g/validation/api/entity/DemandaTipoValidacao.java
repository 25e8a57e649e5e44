/*
 * Configures validation for a DemandaTipo: a non-null id, a non-empty descricao of up to 100 and a
 * non-empty sglDemandaTipo of up to 10. observacao is capped at 500, idnSistema is a non-null
 * flag, and idnAtivo is checked by IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DemandaTipoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DemandaTipo entityValue = (DemandaTipo) entity;

		this.get("idDemandaTipo").add(new NotNullValidator()).value(new Long(entityValue.getIdDemandaTipo()));
		// descricao and sglDemandaTipo each chain a LengthValidator and then a
		// NotEmptyStringValidator on the same field.
		this.get("descricao").add(new LengthValidator().max(100)).add(new NotEmptyStringValidator()).value(entityValue.getDescricao());
		// observacao gets only the 500 limit, with no emptiness or null validator attached.
		this.get("observacao").add(new LengthValidator().max(500)).value(entityValue.getObservacao());
		this.get("sglDemandaTipo").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(entityValue.getSglDemandaTipo());
		// Both idn flags are boxed as Byte; idnSistema uses NotNullValidator while idnAtivo uses
		// IdnValidator.
		this.get("idnSistema").add(new NotNullValidator()).value(new Byte(entityValue.getIdnSistema()));
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entityValue.getIdnAtivo()));
	}
}
