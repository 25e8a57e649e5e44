/*
 * Registers the checks for an IndicadorTexto: the Long-boxed id, texto, and the indicador
 * reference.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorTextoValidacao extends EntityValidatorTemplate
{

	/**
	 * texto is bounded at 5242880, the same bound IndicadorValidacao uses for sql, texto and
	 * textoAjudaAvancada, and is paired with a NotNullValidator rather than a
	 * NotEmptyStringValidator.
	 */
	@Override
	protected void configure(Object theObject)
	{
		IndicadorTexto theEntity = (IndicadorTexto) theObject;
		
		get("idIndicadorTexto").
			add(new NotNullValidator()).value(new Long(theEntity.getIdIndicadorTexto()));
		
		get("texto").
			add(new LengthValidator().max(5242880L)).
			add(new NotNullValidator()).value(theEntity.getTexto());
		
		get("indicador").
			add(new NotNullValidator()).value(theEntity.getIndicador());
	
	}
}
