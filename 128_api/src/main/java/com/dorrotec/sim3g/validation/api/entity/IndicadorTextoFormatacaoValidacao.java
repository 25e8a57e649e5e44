/*
 * Registers the checks for an IndicadorTextoFormatacao, using the same get, add, value chain per
 * field as the other validators here. It covers the condition columns, five Byte-boxed style
 * flags, the font settings, the Long-boxed tamanho and ordem, and the indicadorTexto reference.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Compared with IndicadorTabelaFormatValidacao, sglTipoCondicao, coluna, corFonte, corFundo and
 * fonte also get a not-empty check, and tamanho, ordem and indicadorTexto are added.
 */
public class IndicadorTextoFormatacaoValidacao extends EntityValidatorTemplate
{

	/**
	 * colunaPrimeiraCondicao and colunaSegundaCondicao are only length-bounded at 80, so unlike
	 * coluna they carry no not-empty check.
	 */
	@Override
	protected void configure(Object theObject)
	{
		// ClassCastException here for other types; null passes the cast and throws
		// NullPointerException at the first getter.
		IndicadorTextoFormatacao theEntity = (IndicadorTextoFormatacao) theObject;
		
		get("idIndicadorTextoFormatacao").
			add(new NotNullValidator()).value(new Long(theEntity.getIdIndicadorTextoFormatacao()));
	
		get("sglTipoCondicao").
			add(new LengthValidator().max(10L)).
			add(new NotEmptyStringValidator()).value(theEntity.getSglTipoCondicao());
	
		get("coluna").
			add(new LengthValidator().max(80L)).
			add(new NotEmptyStringValidator()).value(theEntity.getColuna());
	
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
			add(new LengthValidator().max(80L)).
			add(new NotEmptyStringValidator()).value(theEntity.getCorFonte());
	
		get("corFundo").
			add(new LengthValidator().max(80L)).
			add(new NotEmptyStringValidator()).value(theEntity.getCorFundo());
	
		get("fonte").
			add(new LengthValidator().max(80L)).
			add(new NotEmptyStringValidator()).value(theEntity.getFonte());
	
		get("tamanho").
			add(new NotNullValidator()).value(new Long(theEntity.getTamanho()));
	
		get("ordem").
			add(new NotNullValidator()).value(new Long(theEntity.getOrdem()));
	
		get("indicadorTexto").
			add(new NotNullValidator()).value(theEntity.getIndicadorTexto());
	
	}
}
