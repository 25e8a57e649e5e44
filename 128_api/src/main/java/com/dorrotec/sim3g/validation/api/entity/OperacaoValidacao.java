/*
 * Registers the validation rules for an Operacao. configure casts the object, requires a non-null
 * id and checks idnAtivo with IdnValidator. It also requires descricao to be non-empty and at most
 * 80 long, and caps the three sgl fields at 10 and configuracao at 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoValidacao extends EntityValidatorTemplate {

	/**
	 * idnAtivo is boxed with new Byte before it reaches IdnValidator, in the same way the id is
	 * boxed with new Long.
	 */
	protected void configure(Object entity) {

		// sglTipoOperacao, sglOperacao and sglTipoValor share the 10 maximum and carry no not-null
		// or not-empty rule.
		Operacao operacao = (Operacao)entity;

		get("idOperacao").add(new NotNullValidator()).value(new Long(operacao.getIdOperacao()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(operacao.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(operacao.getDescricao());
		get("sglTipoOperacao").add(new LengthValidator().max(10)).value(operacao.getSglTipoOperacao());
		get("sglOperacao").add(new LengthValidator().max(10)).value(operacao.getSglOperacao());
		get("sglTipoValor").add(new LengthValidator().max(10)).value(operacao.getSglTipoValor());
		get("configuracao").add(new LengthValidator().max(4000)).value(operacao.getConfiguracao());
	}
}
