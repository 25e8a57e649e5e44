/*
 * Registers the checks for an IndicadorTabelaTotal: the Long-boxed id, sglFuncao with a 10 bound
 * plus a not-empty check, and two Byte-boxed idn flags.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorTabelaTotalValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object theObject)
	{
		// Other types fail the cast with ClassCastException; a null entity fails with
		// NullPointerException at the first getter.
		IndicadorTabelaTotal theEntity = (IndicadorTabelaTotal) theObject;

		get("idIndicadorTabelaTotal").add(new NotNullValidator()).value(new Long(theEntity.getIdIndicadorTabelaTotal()));

		get("sglFuncao").
			add(new LengthValidator().max(10L)).
			add(new NotEmptyStringValidator()).value(theEntity.getSglFuncao());

		get("idnExibirAgrupamento").
			add(new NotNullValidator()).value(new Byte(theEntity.getIdnExibirAgrupamento()));

		get("idnUltimaLinha").
			add(new NotNullValidator()).value(new Byte(theEntity.getIdnUltimaLinha()));

	}
}
