/*
 * Declares the field rules for a PedidoEntregaCampo: id, pedido, wsConfigCampo, idnObrigatorio and
 * ordem each get a not-null check, while valor gets only a maximum length of 4000 and no not-null
 * check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoEntregaCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoEntregaCampoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// The cast throws ClassCastException for any other type, and a null entity passes the cast
		// but fails at the first getter call.
		PedidoEntregaCampo impEntity = (PedidoEntregaCampo) entity;

		get("idPedidoEntregaCampo")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoEntregaCampo()));

		get("pedido")
			.add(new NotNullValidator())
			.value(impEntity.getPedido());

		get("wsConfigCampo")
			.add(new NotNullValidator())
			.value(impEntity.getWsConfigCampo());

		get("valor")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getValor());

		get("idnObrigatorio")
			.add(new NotNullValidator())
			.value(new Byte(impEntity.getIdnObrigatorio()));

		get("ordem")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getOrdem()));

	}

}
