/*
 * Registers the validation rules for an OperacaoProdutoUF. configure casts the object, attaches
 * not-null checks to the id and the three references and upper length limits to the two text
 * fields, then supplies each field's current value from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoProdutoUFValidacao extends EntityValidatorTemplate {

	/**
	 * observacao and codigo carry only maximums (4000 and 20) and no not-null rule. The id is
	 * boxed with new Long so it is passed as an object, like the other values.
	 */
	protected void configure(Object entity) {

		OperacaoProdutoUF operacaoProdutoUF = (OperacaoProdutoUF)entity;

		get("idOperacaoProdutoUF").add(new NotNullValidator()).value(new Long(operacaoProdutoUF.getIdOperacaoProdutoUF()));
		get("operacao").add(new NotNullValidator()).value(operacaoProdutoUF.getOperacao());
		get("produto").add(new NotNullValidator()).value(operacaoProdutoUF.getProduto());
		get("valor").add(new NotNullValidator()).value(operacaoProdutoUF.getValor());
		get("observacao").add(new LengthValidator().max(4000)).value(operacaoProdutoUF.getObservacao());
		get("codigo").add(new LengthValidator().max(20)).value(operacaoProdutoUF.getCodigo());
	}
}
