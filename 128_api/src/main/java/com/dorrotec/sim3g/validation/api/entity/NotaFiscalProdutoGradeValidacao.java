/*
 * Validates a NotaFiscalProdutoGrade with NotNullValidator alone. The id is wrapped in a new Long,
 * and the two linked entities, notaFiscalProduto and produtoGrade, are passed exactly as their
 * getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.NotaFiscalProdutoGrade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class NotaFiscalProdutoGradeValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// Any other entity type throws ClassCastException here, before the three rules are
		// registered.
		NotaFiscalProdutoGrade notaFiscalProdutoGrade = (NotaFiscalProdutoGrade) entity;
		get("idNotaFiscalProdutoGrade").add(new NotNullValidator()).value(new Long(notaFiscalProdutoGrade.getIdNotaFiscalProdutoGrade()));
		get("notaFiscalProduto").add(new NotNullValidator()).value(notaFiscalProdutoGrade.getNotaFiscalProduto());
		get("produtoGrade").add(new NotNullValidator()).value(notaFiscalProdutoGrade.getProdutoGrade());
	}
}
