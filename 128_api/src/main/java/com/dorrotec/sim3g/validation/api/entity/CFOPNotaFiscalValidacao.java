/*
 * Validation for the entity linking a CFOP to a notaFiscal record requires that the id and both
 * references be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CFOPNotaFiscal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CFOPNotaFiscalValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException if any other entity type is passed in.
		CFOPNotaFiscal entity = (CFOPNotaFiscal) ent;
		
		get("idCFOPNotaFiscal").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCFOPNotaFiscal()));//LongPK

		get("CFOP").
			add(new NotNullValidator()).
			value(entity.getCFOP());

		get("notaFiscal").
			add(new NotNullValidator()).
			value(entity.getNotaFiscal());

	}
}
