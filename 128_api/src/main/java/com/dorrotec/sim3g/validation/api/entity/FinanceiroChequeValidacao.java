/*
 * Declares the length limits and required fields for a FinanceiroCheque by overriding configure of
 * EntityValidatorTemplate. Each statement looks up an entry by property name with get, attaches
 * validators through chained add calls, and hands over the entity's current value with value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FinanceiroChequeValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		// The cast throws ClassCastException for any other type, while a null entity passes the
		// cast and then fails at the first getter with NullPointerException.
		FinanceiroCheque financeiroCheque = (FinanceiroCheque) entity;

		this.get("idFinanceiroCheque").add(new NotNullValidator()).value(new Long(financeiroCheque.getIdFinanceiroCheque()));
		this.get("nomeBanco").add(new LengthValidator().max(80)).value(financeiroCheque.getNomeBanco());
		this.get("numeroCheque").add(new LengthValidator().max(20)).value(financeiroCheque.getNumeroCheque());
		this.get("numeroAgencia").add(new LengthValidator().max(20)).value(financeiroCheque.getNumeroAgencia());
		this.get("numeroConta").add(new LengthValidator().max(20)).value(financeiroCheque.getNumeroConta());
		this.get("razaoSocialNomeCheque").add(new LengthValidator().max(80)).value(financeiroCheque.getRazaoSocialNomeCheque());
		this.get("cpfCnpjCheque").add(new LengthValidator().max(80)).value(financeiroCheque.getCpfCnpjCheque());
		this.get("observacao").add(new LengthValidator().max(4000)).value(financeiroCheque.getObservacao());
	}
}
