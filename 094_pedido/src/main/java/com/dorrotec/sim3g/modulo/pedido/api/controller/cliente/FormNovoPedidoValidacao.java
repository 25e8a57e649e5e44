/*
 * Validates a FormNovoPedidoTO by registering a not-null check and a not-zero check for each of
 * its four identifiers in configure. Each pair sits under its own field key in
 * EntityValidatorTemplate.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controller.cliente;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

public class FormNovoPedidoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// The cast throws ClassCastException if the template receives any other type. Some keys
		// below differ from the TO's property names, for example parceiro for the client and
		// filialvenda for the branch.
		final FormNovoPedidoTO formulario = (FormNovoPedidoTO) entity;

		get("usuarioprofissional").add(new NotNullValidator()).add(new NotZeroValidator()).value(formulario.getUsuario());
		get("filialvenda").add(new NotNullValidator()).add(new NotZeroValidator()).value(formulario.getFilial());
		get("parceiro").add(new NotNullValidator()).add(new NotZeroValidator()).value(formulario.getCliente());
		get("local").add(new NotNullValidator()).add(new NotZeroValidator()).value(formulario.getLocal());
	}

}
