/*
 * Sets up validation for a LocalTipoPedido. configure casts the object and, for idLocalTipoPedido,
 * idnPadrao and tipoPedido, fetches the entry by name, attaches a NotNullValidator and supplies
 * the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTipoPedido
 * 
 *
 */
public class LocalTipoPedidoValidacao extends EntityValidatorTemplate {

	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and a null argument throws
		// NullPointerException at the first getter call.
		LocalTipoPedido entidade = (LocalTipoPedido)objeto;

		// propriedade idLocalTipoPedido
		get("idLocalTipoPedido").add(new NotNullValidator()).value(entidade.getIdLocalTipoPedido());
		
		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());

		// propriedade tipoPedido
		get("tipoPedido").add(new NotNullValidator()).value(entidade.getTipoPedido());
	}

}
