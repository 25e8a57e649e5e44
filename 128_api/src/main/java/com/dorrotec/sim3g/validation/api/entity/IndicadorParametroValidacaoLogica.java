/*
 * Restates every rule of IndicadorParametroValidacao in full, because configure is overridden
 * without calling super. Any rule changed in the parent must be mirrored here by hand, or the two
 * classes drift apart.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *  Valida o indicador parametro expondo o campo "parametro" sob a chave "nome".
 */
public class IndicadorParametroValidacaoLogica extends IndicadorParametroValidacao {
		
	@Override
	protected void configure(Object target) {
		
		// No "parametro" key is registered here, so the rules for that value are bound only to
		// "nome". Its 80 cap and non-empty check match the parent's.
		IndicadorParametro validado = (IndicadorParametro) target;
		
		get("idIndicadorParametro").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorParametro()));
		
		get("nome").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getParametro());
		
		get("descricao").add(new LengthValidator().max(80)).value(validado.getDescricao());
		
		get("coluna").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getColuna());
		
		get("colunaDescricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getColunaDescricao());
				
		get("idnRecebeValor").add(new NotNullValidator()).value(new Byte(validado.getIdnRecebeValor()));
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
	}

}
