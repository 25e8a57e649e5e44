/*
 * Validates a PedidoTipoEnvio: id, tipoEnvio and pedido must be non-null, horaEnvio may be up to 8
 * long and destinatario up to 400.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoTipoEnvioValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// horaEnvio and destinatario have no not-null check, and the 400 on destinatario is the
		// only cap of that size among these validators.
		PedidoTipoEnvio impEntity = (PedidoTipoEnvio)entity;

		get("idPedidoTipoEnvio")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoTipoEnvio()));

		get("horaEnvio")
			.add(new LengthValidator().max(8L))
			.value(impEntity.getHoraEnvio());

		get("tipoEnvio")
			.add(new NotNullValidator())
			.value(impEntity.getTipoEnvio());

		get("destinatario")
			.add(new LengthValidator().max(400L))
			.value(impEntity.getDestinatario());

		get("pedido")
			.add(new NotNullValidator())
			.value(impEntity.getPedido());

	}

}
