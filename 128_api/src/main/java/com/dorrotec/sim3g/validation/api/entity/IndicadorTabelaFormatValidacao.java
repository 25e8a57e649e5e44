/*
 * Registers the checks for an IndicadorTabelaFormat: string fields get only length bounds, the
 * five idn flags are boxed as Byte and given a NotNullValidator, and the id is boxed as Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Unlike IndicadorTextoFormatacaoValidacao, which covers the same condition and style fields, no
 * field here has a not-empty check and no parent reference is checked.
 */
public class IndicadorTabelaFormatValidacao extends EntityValidatorTemplate
{

	/**
	 * Bounds are 10 for sglTipoCondicao and alinhamento and 80 for every other string field.
	 */
	@Override
	protected void configure(Object theObject)
	{
		// Casting fails with ClassCastException for other types; with null, the first getter
		// throws NullPointerException once the id field's validator has been attached.
		IndicadorTabelaFormat theEntity = (IndicadorTabelaFormat) theObject;
		
		get("idIndicadorTabelaFormat").
			add(new NotNullValidator()).value(new Long(theEntity.getIdIndicadorTabelaFormat()));
		
		get("sglTipoCondicao").
			add(new LengthValidator().max(10L)).value(theEntity.getSglTipoCondicao());
		
		get("coluna").
			add(new LengthValidator().max(80L)).value(theEntity.getColuna());
		
		get("colunaPrimeiraCondicao").
			add(new LengthValidator().max(80L)).value(theEntity.getColunaPrimeiraCondicao());
		
		get("colunaSegundaCondicao").
			add(new LengthValidator().max(80L)).value(theEntity.getColunaSegundaCondicao());
		
		get("idnPrimeiraCondicaoManual").
			add(new NotNullValidator()).value(new Byte(theEntity.getIdnPrimeiraCondicaoManual()));
		
		get("idnSegundaCondicaoManual").
			add(new NotNullValidator()).value(new Byte(theEntity.getIdnSegundaCondicaoManual()));
		
		get("idnNegrito").
			add(new NotNullValidator()).value(new Byte(theEntity.getIdnNegrito()));
		
		get("idnItalico").
			add(new NotNullValidator()).value(new Byte(theEntity.getIdnItalico()));
		
		get("idnSublinhado").
			add(new NotNullValidator()).value(new Byte(theEntity.getIdnSublinhado()));
		
		get("corFonte").
			add(new LengthValidator().max(80L)).value(theEntity.getCorFonte());
		
		get("corFundo").
			add(new LengthValidator().max(80L)).value(theEntity.getCorFundo());
		
		get("fonte").
			add(new LengthValidator().max(80L)).value(theEntity.getFonte());
		
		get("alinhamento").
			add(new LengthValidator().max(10L)).value(theEntity.getAlinhamento());
	
	}
}
