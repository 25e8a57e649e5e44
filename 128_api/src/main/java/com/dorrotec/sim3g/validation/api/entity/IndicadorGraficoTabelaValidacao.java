/*
 * Sets up validation for an IndicadorGraficoTabela, keyed by field name. Each idn field
 * (idnExibir, idnNegrito, idnSublinhado, idnItalico, idnTexto, idnCongelar) is boxed as a new Byte
 * and given a non-null check, as are the id and the parent indicador. Text fields get length caps
 * only: 80 for nomeColuna, nomeExibicao, alinhamento, corFonte and corFundo, 20 for tipoDado and
 * 10 for sglOperacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorGraficoTabelaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// No text field here is required to be non-empty. Unlike ImpostoValidacao and
		// IndexadorValidacao, the idn fields use NotNullValidator rather than IdnValidator, so no
		// IdnValidator rule is attached to any of them.
		IndicadorGraficoTabela validado = (IndicadorGraficoTabela) target;
		
		get("idIndicadorGraficoTabela").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorGraficoTabela()));
		
		get("nomeColuna").add(new LengthValidator().max(80)).value(validado.getNomeColuna());
		
		get("nomeExibicao").add(new LengthValidator().max(80)).value(validado.getNomeExibicao());
		
		get("idnExibir").add(new NotNullValidator()).value(new Byte(validado.getIdnExibir()));
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
		get("idnNegrito").add(new NotNullValidator()).value(new Byte(validado.getIdnNegrito()));
		
		get("idnSublinhado").add(new NotNullValidator()).value(new Byte(validado.getIdnSublinhado()));
		
		get("idnItalico").add(new NotNullValidator()).value(new Byte(validado.getIdnItalico()));
		
		get("idnTexto").add(new NotNullValidator()).value(new Byte(validado.getIdnTexto()));
		
		get("alinhamento").add(new LengthValidator().max(80)).value(validado.getAlinhamento());
		
		get("corFonte").add(new LengthValidator().max(80)).value(validado.getCorFonte());
		
		get("corFundo").add(new LengthValidator().max(80)).value(validado.getCorFundo());
		
		get("sglOperacao").add(new LengthValidator().max(10)).value(validado.getSglOperacao());
		
		get("idnCongelar").add(new NotNullValidator()).value(new Byte(validado.getIdnCongelar()));
		
		get("tipoDado").add(new LengthValidator().max(20)).value(validado.getTipoDado());
		
	}

}
