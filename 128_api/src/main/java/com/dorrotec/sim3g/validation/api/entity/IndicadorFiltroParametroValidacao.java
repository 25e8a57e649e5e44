/*
 * Sets up validation for an IndicadorFiltroParametro. The id and three linked objects (the
 * IndicadorGraficoTabela, the usuario and the indicador) get non-null checks, chave is capped at
 * 4000, and sglOperacao is capped at 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorFiltroParametro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorFiltroParametroValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// The three linked objects are passed to value exactly as the getters return them. Only
		// the id is wrapped in a new Long.
		IndicadorFiltroParametro validado = (IndicadorFiltroParametro) target;
		
		get("idIndicadorFiltroParametro").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorFiltroParametro()));
		
		get("chave").add(new LengthValidator().max(4000)).value(validado.getChave());
		
		get("sglOperacao").add(new LengthValidator().max(10)).value(validado.getSglOperacao());
		
		get("indicadorGraficoTabela").add(new NotNullValidator()).value(validado.getIndicadorGraficoTabela());
		
		get("usuario").add(new NotNullValidator()).value(validado.getUsuario());
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
	}

}
