/*
 * Sets up validation for a Campanha. The id is boxed into a Long under a not-null rule. codigo
 * takes both a cap of 20 and a not-empty rule, but descricao has only a cap of 80. The idnAtivo
 * flag is boxed into a Byte and checked by an IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Campanha;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampanhaValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		Campanha campanha = (Campanha) entity;
		get("idCampanha")
			.add(new NotNullValidator())
			.value(new Long(campanha.getIdCampanha()));
		get("codigo")
			.add(new LengthValidator().max(20L))
			.add(new NotEmptyStringValidator())
			.value(campanha.getCodigo());
		get("descricao")
			.add(new LengthValidator().max(80L))
			.value(campanha.getDescricao());
		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(campanha.getIdnAtivo()));
		
		
	}
}
