/*
 * Registers the validation rules for an OperacaoTipoPedido. configure casts the object, requires
 * the id, tipoPedido and operacao to be non-null and caps descricao at a length of 80, passing
 * each field's entity value to its validator chain.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoTipoPedidoValidacao extends EntityValidatorTemplate {

	/**
	 * descricao carries only the 80 maximum, so it is the one field in this class without a
	 * not-null rule.
	 */
	protected void configure(Object entity) {

		OperacaoTipoPedido operacaoTipoPedido = (OperacaoTipoPedido)entity;

		get("idOperacaoTipoPedido").add(new NotNullValidator()).value(new Long(operacaoTipoPedido.getIdOperacaoTipoPedido()));
		get("descricao").add(new LengthValidator().max(80)).value(operacaoTipoPedido.getDescricao());
		get("tipoPedido").add(new NotNullValidator()).value(operacaoTipoPedido.getTipoPedido());
		get("operacao").add(new NotNullValidator()).value(operacaoTipoPedido.getOperacao());
	}
}
