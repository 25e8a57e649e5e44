/*
 * Configures a PedidoComplementoCampo: null checks on id, pedido, wsConfigCampo, idnObrigatorio
 * and ordem, and a length bound on valor. Each check is attached to the entry fetched by property
 * name before its value is supplied.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoComplementoCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoComplementoCampoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		PedidoComplementoCampo pedidoComplementoCampo = (PedidoComplementoCampo)entity;
		get("idPedidoComplementoCampo").add(new NotNullValidator()).value(new Long(pedidoComplementoCampo.getIdPedidoComplementoCampo()));
		get("pedido").add(new NotNullValidator()).value(pedidoComplementoCampo.getPedido());
		get("wsConfigCampo").add(new NotNullValidator()).value(pedidoComplementoCampo.getWsConfigCampo());
		get("valor").add(new LengthValidator().max(5000L)).value(pedidoComplementoCampo.getValor());
		get("idnObrigatorio").add(new NotNullValidator()).value(new Byte(pedidoComplementoCampo.getIdnObrigatorio()));
		get("ordem").add(new NotNullValidator()).value(new Long(pedidoComplementoCampo.getOrdem()));

	}

}
