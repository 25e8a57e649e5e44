/*
 * Registers the validation rules for an OperacaoTabelaPreco. configure casts the object, requires
 * the id and operacao to be non-null and caps codigo at 20 and descricao at 80, handing each
 * field's entity value to its chain.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoTabelaPrecoValidacao extends EntityValidatorTemplate {

	/**
	 * descricao has a maximum of 80 but, unlike descricao in OperacaoRotaValidacao, no
	 * NotEmptyStringValidator.
	 */
	protected void configure(Object entity) {

		OperacaoTabelaPreco operacaoTabelaPreco = (OperacaoTabelaPreco)entity;

		get("idOperacaoTabelaPreco").add(new NotNullValidator()).value(new Long(operacaoTabelaPreco.getIdOperacaoTabelaPreco()));
		get("codigo").add(new LengthValidator().max(20)).value(operacaoTabelaPreco.getCodigo());
		get("descricao").add(new LengthValidator().max(80)).value(operacaoTabelaPreco.getDescricao());
		get("operacao").add(new NotNullValidator()).value(operacaoTabelaPreco.getOperacao());
	}
}
