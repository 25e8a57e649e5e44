/*
 * Configures validation for a Rastreamento. The id and the pedido link get NotNullValidator, and
 * the seven order-tracking text fields from numeroPedido through entrega each get a
 * LengthValidator with a maximum of 80. Each get call names the property the rule is keyed by, so
 * renaming an entity property means changing the string here too.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Rastreamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RastreamentoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		Rastreamento entity = (Rastreamento)entityObject;
		
		this.get("idRastreamento").add(new NotNullValidator()).value(new Long(entity.getIdRastreamento()));
		this.get("pedido").add(new NotNullValidator()).value(entity.getPedido());
		// These tracking texts get only a length limit; no NotEmptyStringValidator is added to
		// them.
		this.get("numeroPedido").add(new LengthValidator().max(80)).value(entity.getNumeroPedido());
		this.get("aprovacaoPedido").add(new LengthValidator().max(80)).value(entity.getAprovacaoPedido());
		this.get("statusPedido").add(new LengthValidator().max(80)).value(entity.getStatusPedido());
		this.get("pedidoReprovado").add(new LengthValidator().max(80)).value(entity.getPedidoReprovado());
		this.get("embarque").add(new LengthValidator().max(80)).value(entity.getEmbarque());
		this.get("transporte").add(new LengthValidator().max(80)).value(entity.getTransporte());
		this.get("entrega").add(new LengthValidator().max(80)).value(entity.getEntrega());
	}
}
