/*
 * Configures a PedidoCabecalhoCampo: null checks on id, pedido, wsConfigCampo, idnObrigatorio and
 * ordem, and a bound of 4000 on valor. Each check is attached to the entry fetched by property
 * name before the value is supplied.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoCabecalhoCampoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		PedidoCabecalhoCampo pedidoCabecalhoCampo = (PedidoCabecalhoCampo)entity;
		get("idPedidoCabecalhoCampo").add(new NotNullValidator()).value(new Long(pedidoCabecalhoCampo.getIdPedidoCabecalhoCampo()));
		get("pedido").add(new NotNullValidator()).value(pedidoCabecalhoCampo.getPedido());
		get("wsConfigCampo").add(new NotNullValidator()).value(pedidoCabecalhoCampo.getWsConfigCampo());
		get("valor").add(new LengthValidator().max(4000L)).value(pedidoCabecalhoCampo.getValor());
		get("idnObrigatorio").add(new NotNullValidator()).value(new Byte(pedidoCabecalhoCampo.getIdnObrigatorio()));
		get("ordem").add(new NotNullValidator()).value(new Long(pedidoCabecalhoCampo.getOrdem()));

	}

}
