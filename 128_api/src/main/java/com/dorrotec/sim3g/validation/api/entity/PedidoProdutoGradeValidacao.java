/*
 * Checks only that a PedidoProdutoGrade has a non-null id and produtoGrade; unlike
 * PedidoProdutoGradeV2, no produto, pedidoProduto or length rules are set.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoProdutoGradeValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		PedidoProdutoGrade impEntity = (PedidoProdutoGrade)entity;

		get("idPedidoProdutoGrade")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoProdutoGrade()));

		get("produtoGrade")
			.add(new NotNullValidator())
			.value(impEntity.getProdutoGrade());

	}

}
