/*
 * Configures a PedidoAnaliseParametro: null checks on id, ordem and idnRequerAprovacao, and bounds
 * of 80 on cor, descricao and sglPedAnaliseParametro. descricao also gets a non-empty check, and
 * each chain is attached to the entry fetched by property name.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoAnaliseParametro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoAnaliseParametroValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		PedidoAnaliseParametro pedidoAnaliseParametro = (PedidoAnaliseParametro)entity;
		get("idPedidoAnaliseParametro").add(new NotNullValidator()).value(new Long(pedidoAnaliseParametro.getIdPedidoAnaliseParametro()));
		get("ordem").add(new NotNullValidator()).value(new Long(pedidoAnaliseParametro.getOrdem()));
		get("cor").add(new LengthValidator().max(80L)).value(pedidoAnaliseParametro.getCor());
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(pedidoAnaliseParametro.getDescricao());
		get("sglPedAnaliseParametro").add(new LengthValidator().max(80L)).value(pedidoAnaliseParametro.getSglPedAnaliseParametro());
		get("idnRequerAprovacao").add(new NotNullValidator()).value(new Byte(pedidoAnaliseParametro.getIdnRequerAprovacao()));

	}

}
