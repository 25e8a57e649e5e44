/*
 * Declares the same rules as PedidoEntregaCampoValidacao, field for field: not-null checks on id,
 * pedido, wsConfigCampo, idnObrigatorio and ordem, and a 4000 cap on valor.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoResumoCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoResumoCampoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// idnObrigatorio and ordem are boxed with new Byte and new Long, so they are never null
		// when checked.
		PedidoResumoCampo impEntity = (PedidoResumoCampo)entity;

		get("idPedidoResumoCampo")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoResumoCampo()));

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
