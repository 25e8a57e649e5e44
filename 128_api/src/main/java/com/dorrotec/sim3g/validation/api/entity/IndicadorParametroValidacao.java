/*
 * Sets up validation for an IndicadorParametro, keyed by field name. Parametro, coluna and
 * colunaDescricao are capped at 80 and must be non-empty, while descricao is only capped at 80.
 * The id, the idnRecebeValor flag and the parent indicador get non-null checks.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * IndicadorParametroValidacaoLogica overrides configure without calling it. A rule added here is
 * therefore not inherited by that subclass and has to be added there as well.
 */
public class IndicadorParametroValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		IndicadorParametro validado = (IndicadorParametro) target;
		
		get("idIndicadorParametro").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorParametro()));
		
		get("parametro").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getParametro());
		
		get("descricao").add(new LengthValidator().max(80)).value(validado.getDescricao());
		
		get("coluna").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getColuna());
		
		get("colunaDescricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getColunaDescricao());
				
		get("idnRecebeValor").add(new NotNullValidator()).value(new Byte(validado.getIdnRecebeValor()));
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
	}

}
