/*
 * Registers validation rules for a PedidoVinculoComissao. The id and the idnPago flag are wrapped
 * in Long and Byte objects and marked NotNull, and pedido must be non-null. sglComissao is capped
 * at 10, with no emptiness check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoVinculoComissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoVinculoComissaoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		// Any object other than a PedidoVinculoComissao throws ClassCastException here, before any
		// rule is registered.
		PedidoVinculoComissao pedidoVinculoComissao = (PedidoVinculoComissao) value;
		
		get("idPedidoVinculoComissao").add(new NotNullValidator()).value(new Long(pedidoVinculoComissao.getIdPedidoVinculoComissao()));
		get("sglComissao").add(new LengthValidator().max(10)).value(pedidoVinculoComissao.getSglComissao());
		get("pedido").add(new NotNullValidator()).value(pedidoVinculoComissao.getPedido());
		get("idnPago").add(new NotNullValidator()).value(new Byte(pedidoVinculoComissao.getIdnPago()));
	}
}
