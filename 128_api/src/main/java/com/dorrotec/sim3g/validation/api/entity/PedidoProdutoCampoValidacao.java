/*
 * Applies the rules of PedidoEntregaCampo and PedidoResumoCampo for id, wsConfigCampo and a valor
 * of up to 4000, but checks pedidoProduto instead of pedido and has no idnObrigatorio or ordem.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoProdutoCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoProdutoCampoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// valor has no not-null check, only its length cap.
		PedidoProdutoCampo impEntity = (PedidoProdutoCampo)entity;

		get("idPedidoProdutoCampo")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoProdutoCampo()));

		get("pedidoProduto")
			.add(new NotNullValidator())
			.value(impEntity.getPedidoProduto());

		get("wsConfigCampo")
			.add(new NotNullValidator())
			.value(impEntity.getWsConfigCampo());

		get("valor")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getValor());

	}

}
