/*
 * Validation for a question result requires a non-null id and bounds the valor text to a length of
 * 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CadastroPergResultado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CadastroPergResultadoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		CadastroPergResultado entity = (CadastroPergResultado) ent;
		
		get("idCadastroPergResultado").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCadastroPergResultado()));//LongPK

		get("valor").
			add(new LengthValidator().max(new Long(80))).
			value(entity.getValor());

	}
}
