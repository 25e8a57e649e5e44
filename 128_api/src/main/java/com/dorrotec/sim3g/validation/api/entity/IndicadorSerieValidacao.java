/*
 * Registers the checks for an IndicadorSerie: each get call names a field, add attaches one or two
 * validators to it, and value passes in the entity's current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorSerieValidacao extends EntityValidatorTemplate
{

	/**
	 * Only coluna and cor carry both an 80 bound and a not-empty check; descricao is only bounded
	 * at 80, and the two sgl fields are capped at 10.
	 */
	@Override
	protected void configure(Object theObject)
	{
		// Any other type fails here with ClassCastException; null passes the cast but throws
		// NullPointerException at the first getter.
		IndicadorSerie theEntity = (IndicadorSerie) theObject;
		
		get("idIndicadorSerie").
			add(new NotNullValidator()).value(new Long(theEntity.getIdIndicadorSerie()));
		
		get("descricao").
			add(new LengthValidator().max(80L)).value(theEntity.getDescricao());
		
		get("coluna").
			add(new LengthValidator().max(80L)).
			add(new NotEmptyStringValidator()).value(theEntity.getColuna());
		
		get("cor").
			add(new LengthValidator().max(80L)).
			add(new NotEmptyStringValidator()).value(theEntity.getCor());
	
		get("ordem").
			add(new NotNullValidator()).value(new Long(theEntity.getOrdem()));
		
		get("sglTipoSerie").
			add(new LengthValidator().max(10L)).value(theEntity.getSglTipoSerie());
		
		get("sglEixoDeValor").
			add(new LengthValidator().max(10L)).value(theEntity.getSglEixoDeValor());
		
		get("indicador").
			add(new NotNullValidator()).value(theEntity.getIndicador());
	
	}
}
