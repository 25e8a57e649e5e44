/*
 * Sets up validation for a PedidoEntrega by naming each field, attaching its validators and
 * passing in the value read from the entity. The id, pedido and the two idn flags get not-null
 * checks, while the text fields are only capped: sglTipoTransporte and sglPedidoEntrega at 10,
 * nomeTransportador at 80 and observacao at 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoEntregaValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// Values wrapped with new Long or new Byte are never null, so their not-null checks pass
		// for any number, zero included.
		PedidoEntrega impEntity = (PedidoEntrega) entity;

		get("idPedidoEntrega")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoEntrega()));

		get("pedido")
			.add(new NotNullValidator())
			.value(impEntity.getPedido());

		get("sglTipoTransporte")
			.add(new LengthValidator().max(10L))
			.value(impEntity.getSglTipoTransporte());

		get("idnEntregaFutura")
			.add(new NotNullValidator())
			.value(new Byte(impEntity.getIdnEntregaFutura()));

		get("observacao")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getObservacao());

		get("sglPedidoEntrega")
			.add(new LengthValidator().max(10L))
			.value(impEntity.getSglPedidoEntrega());

		get("nomeTransportador")
			.add(new LengthValidator().max(80L))
			.value(impEntity.getNomeTransportador());

		get("idnExportadoERP")
			.add(new NotNullValidator())
			.value(new Byte(impEntity.getIdnExportadoERP()));

	}

}
