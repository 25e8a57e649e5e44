/*
 * Validates a PedidoProdutoOperacao with not-null checks on id, pedidoProduto and operacao, and a
 * 4000 cap on observacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoProdutoOperacaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// observacao is the only field without a not-null check, so it may be absent while all the
		// others are required.
		PedidoProdutoOperacao impEntity = (PedidoProdutoOperacao)entity;

		get("idPedidoProdutoOperacao")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoProdutoOperacao()));

		get("pedidoProduto")
			.add(new NotNullValidator())
			.value(impEntity.getPedidoProduto());

		get("observacao")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getObservacao());

		get("operacao")
			.add(new NotNullValidator())
			.value(impEntity.getOperacao());

	}

}
