/*
 * Configures validation of a Frete: the id and valor get a NotNullValidator, idnAtivo an
 * IdnValidator, and sglFatorFrete a limit of 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FreteValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		Frete frete = (Frete) entity;

		this.get("idFrete").add(new NotNullValidator()).value(new Long(frete.getIdFrete()));
		// Unlike the id, valor is handed to value without an explicit wrapper.
		this.get("valor").add(new NotNullValidator()).value(frete.getValor());
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(frete.getIdnAtivo()));
		this.get("sglFatorFrete").add(new LengthValidator().max(10)).value(frete.getSglFatorFrete());
	}
}
