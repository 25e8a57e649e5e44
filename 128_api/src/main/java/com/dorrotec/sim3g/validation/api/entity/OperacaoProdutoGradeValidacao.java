/*
 * Registers the validation rules for an OperacaoProdutoGrade. configure casts the object it
 * receives, then for each of three fields it chains a not-null validator onto the named field and
 * hands that validator the value read from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoGrade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoProdutoGradeValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// Any argument that is not an OperacaoProdutoGrade fails here with ClassCastException,
		// before any rule is registered.
		OperacaoProdutoGrade operacaoProdutoGrade = (OperacaoProdutoGrade)entity;

		get("idOperacaoProdutoGrade").add(new NotNullValidator()).value(new Long(operacaoProdutoGrade.getIdOperacaoProdutoGrade()));
		get("operacao").add(new NotNullValidator()).value(operacaoProdutoGrade.getOperacao());
		get("valor").add(new NotNullValidator()).value(operacaoProdutoGrade.getValor());
	}
}
