/*
 * Registers the validation rules for an OperacaoTipoProduto. After casting, configure chains a
 * not-null validator onto the id, operacao and tipoProduto fields and gives each the value read
 * from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoTipoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoTipoProdutoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// ClassCastException results here if configure is handed a different type.
		OperacaoTipoProduto operacaoTipoProduto = (OperacaoTipoProduto)entity;

		get("idOperacaoTipoProduto").add(new NotNullValidator()).value(new Long(operacaoTipoProduto.getIdOperacaoTipoProduto()));
		get("operacao").add(new NotNullValidator()).value(operacaoTipoProduto.getOperacao());
		get("tipoProduto").add(new NotNullValidator()).value(operacaoTipoProduto.getTipoProduto());
	}
}
