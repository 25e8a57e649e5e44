/*
 * Checks that a PedidoOrdemProducao has a non-null id and ordemProducao; no pedido field is
 * checked here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoOrdemProducao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoOrdemProducaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// The id is wrapped in a new Long, so its not-null check passes for any id value, zero
		// included.
		PedidoOrdemProducao impEntity = (PedidoOrdemProducao)entity;

		get("idPedidoOrdemProducao")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoOrdemProducao()));

		get("ordemProducao")
			.add(new NotNullValidator())
			.value(impEntity.getOrdemProducao());

	}

}
