/*
 * Registers the validation rules for an OperacaoTabPreProduto. configure casts the object,
 * requires the id, valor and operacao to be non-null and limits codigo to a length of 20, giving
 * each chain the entity's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoTabPreProdutoValidacao extends EntityValidatorTemplate {

	/**
	 * codigo gets only the 20 maximum, with no not-null or not-empty validator attached.
	 */
	protected void configure(Object entity) {

		OperacaoTabPreProduto operacaoTabPreProduto = (OperacaoTabPreProduto)entity;

		get("idOperacaoTabPreProduto").add(new NotNullValidator()).value(new Long(operacaoTabPreProduto.getIdOperacaoTabPreProduto()));
		get("valor").add(new NotNullValidator()).value(operacaoTabPreProduto.getValor());
		get("codigo").add(new LengthValidator().max(20)).value(operacaoTabPreProduto.getCodigo());
		get("operacao").add(new NotNullValidator()).value(operacaoTabPreProduto.getOperacao());
	}
}
