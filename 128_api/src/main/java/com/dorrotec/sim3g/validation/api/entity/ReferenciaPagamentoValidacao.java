/*
 * Builds the rule set for a ReferenciaPagamento by casting the argument and, for each property,
 * chaining validators onto get(name) before passing the current value. Apart from the id, only
 * descricao carries two checks; the banking and contact fields carry a single length limit of 20
 * or 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ReferenciaPagamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ReferenciaPagamentoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		ReferenciaPagamento entity = (ReferenciaPagamento)entityObject;
		
		this.get("idReferenciaPagamento").add(new NotNullValidator()).value(new Long(entity.getIdReferenciaPagamento()));
		// Two validators are chained here: a length maximum of 200 and a NotEmptyStringValidator,
		// so descricao is both bounded and required to be non-empty.
		this.get("descricao").add(new LengthValidator().max(200)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		this.get("codigo").add(new LengthValidator().max(20)).value(entity.getCodigo());
		// idnAtivo goes through an IdnValidator, while idnPadrao below gets only a
		// NotNullValidator; both byte flags are wrapped with new Byte before being passed on.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
		this.get("idnPadrao").add(new NotNullValidator()).value(new Byte(entity.getIdnPadrao()));
		this.get("agencia").add(new LengthValidator().max(20)).value(entity.getAgencia());
		this.get("nomeBanco").add(new LengthValidator().max(80)).value(entity.getNomeBanco());
		this.get("conta").add(new LengthValidator().max(20)).value(entity.getConta());
		this.get("telefone").add(new LengthValidator().max(20)).value(entity.getTelefone());
	}
}
