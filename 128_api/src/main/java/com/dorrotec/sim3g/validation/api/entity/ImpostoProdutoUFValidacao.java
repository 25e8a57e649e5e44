/*
 * Sets up validation for an ImpostoProdutoUF, keyed by field name. The id, the idnRegraEspecial
 * flag and the linked Imposto get non-null checks, observacao is capped at 400 and codigo at 20.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ImpostoProdutoUFValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// The id and the flag are wrapped in new Long and new Byte before being handed to value,
		// so their validators receive boxed numbers, while imposto goes through as returned.
		ImpostoProdutoUF validado = (ImpostoProdutoUF) target;
		
		get("idImpostoProdutoUF").add(new NotNullValidator()).value(new Long(validado.getIdImpostoProdutoUF()));

		get("idnRegraEspecial").add(new NotNullValidator()).value(new Byte(validado.getIdnRegraEspecial()));
		
		get("observacao").add(new LengthValidator().max(400)).value(validado.getObservacao());

		get("imposto").add(new NotNullValidator()).value(validado.getImposto());
		
		get("codigo").add(new LengthValidator().max(20)).value(validado.getCodigo());
		
	}

}
