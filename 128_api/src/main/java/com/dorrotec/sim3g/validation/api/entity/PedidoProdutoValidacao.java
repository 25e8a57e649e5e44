/*
 * Sets the field rules for a PedidoProduto. Only the id and pedido get not-null checks; the other
 * eight fields are text with a length cap and nothing more.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoProdutoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// The caps come in two sizes: 80 for faixaDesempVenda, numeroItemPedidoCliente,
		// naturezaOperacao, carga and numeroPedidoOrigem, and 4000 for the three observacao
		// fields; for example, text 120 long exceeds the cap on carga but fits in observacao.
		PedidoProduto impEntity = (PedidoProduto)entity;

		get("idPedidoProduto")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoProduto()));

		get("faixaDesempVenda")
			.add(new LengthValidator().max(80L))
			.value(impEntity.getFaixaDesempVenda());

		get("numeroItemPedidoCliente")
			.add(new LengthValidator().max(80L))
			.value(impEntity.getNumeroItemPedidoCliente());

		get("observacao")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getObservacao());

		get("observacaoExpedicao")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getObservacaoExpedicao());

		get("observacaoSituacao")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getObservacaoSituacao());

		get("naturezaOperacao")
			.add(new LengthValidator().max(80L))
			.value(impEntity.getNaturezaOperacao());

		get("pedido")
			.add(new NotNullValidator())
			.value(impEntity.getPedido());

		get("carga")
			.add(new LengthValidator().max(80L))
			.value(impEntity.getCarga());

		get("numeroPedidoOrigem")
			.add(new LengthValidator().max(80L))
			.value(impEntity.getNumeroPedidoOrigem());

	}

}
