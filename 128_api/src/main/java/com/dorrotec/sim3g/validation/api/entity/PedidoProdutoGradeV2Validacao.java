/*
 * Declares rules for a PedidoProdutoGradeV2: id, produto and pedidoProduto must be non-null,
 * faixaDesempVenda is capped at 80, and each of the three observacao fields at 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoProdutoGradeV2Validacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// These text caps match the same-named fields in PedidoProdutoValidacao, so changing one
		// set without the other makes the two entities accept different lengths.
		PedidoProdutoGradeV2 impEntity = (PedidoProdutoGradeV2)entity;

		get("idPedidoProdutoGradeV2")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoProdutoGradeV2()));

		get("produto")
			.add(new NotNullValidator())
			.value(impEntity.getProduto());

		get("pedidoProduto")
			.add(new NotNullValidator())
			.value(impEntity.getPedidoProduto());

		get("faixaDesempVenda")
			.add(new LengthValidator().max(80L))
			.value(impEntity.getFaixaDesempVenda());

		get("observacao")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getObservacao());

		get("observacaoExpedicao")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getObservacaoExpedicao());

		get("observacaoSituacao")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getObservacaoSituacao());

	}

}
