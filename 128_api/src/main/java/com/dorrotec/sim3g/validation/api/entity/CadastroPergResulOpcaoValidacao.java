/*
 * Validation for a result-option record has a single rule, that its id must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CadastroPergResulOpcao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CadastroPergResulOpcaoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException for any other type.
		CadastroPergResulOpcao entity = (CadastroPergResulOpcao) ent;
		
		get("idCadastroPergResulOpcao").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCadastroPergResulOpcao()));//LongPK

	}
}
