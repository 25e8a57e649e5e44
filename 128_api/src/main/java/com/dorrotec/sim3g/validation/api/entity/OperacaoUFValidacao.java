/*
 * Registers the validation rules for an OperacaoUF. configure casts the object, requires the id,
 * unidadeFederativa and operacao to be non-null and limits codigo to 20 and descricao to 80,
 * giving each chain the entity's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoUF;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoUFValidacao extends EntityValidatorTemplate {

	/**
	 * codigo and descricao have only maximum lengths, with no not-null or not-empty validator
	 * attached.
	 */
	protected void configure(Object entity) {

		OperacaoUF operacaoUF = (OperacaoUF)entity;

		get("idOperacaoUF").add(new NotNullValidator()).value(new Long(operacaoUF.getIdOperacaoUF()));
		get("codigo").add(new LengthValidator().max(20)).value(operacaoUF.getCodigo());
		get("descricao").add(new LengthValidator().max(80)).value(operacaoUF.getDescricao());
		get("unidadeFederativa").add(new NotNullValidator()).value(operacaoUF.getUnidadeFederativa());
		get("operacao").add(new NotNullValidator()).value(operacaoUF.getOperacao());
	}
}
