/*
 * Sets up null checks on four PedidoColecao properties, fetching each entry by name: id, colecao,
 * pedido and idnExportadoERP. The id is boxed as a Long and idnExportadoERP as a Byte before being
 * supplied.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoColecao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoColecaoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		PedidoColecao pedidoColecao = (PedidoColecao)entity;
		get("idPedidoColecao").add(new NotNullValidator()).value(new Long(pedidoColecao.getIdPedidoColecao()));
		get("colecao").add(new NotNullValidator()).value(pedidoColecao.getColecao());
		get("pedido").add(new NotNullValidator()).value(pedidoColecao.getPedido());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(pedidoColecao.getIdnExportadoERP()));

	}

}
