/*
 * Registers the field checks for an OportunidadeNotificacao. A NotNullValidator goes on the id,
 * and a LengthValidator with max 4000 goes on mensagem. Each rule is tied to its property name
 * through get(...).add(...).value(...).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeNotificacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class OportunidadeNotificacaoValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// A null argument passes this cast and then fails with NullPointerException at the first
		// getter call.
		final OportunidadeNotificacao root = (OportunidadeNotificacao) object;
		
		get("idOportunidadeNotificacao").add(new NotNullValidator()).value(
			new Long(root.getIdOportunidadeNotificacao()));
		
		get("mensagem").add(new LengthValidator().max(4000)).value(
			 root.getMensagem());
		
	}
}
