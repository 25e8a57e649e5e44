/*
 * Sets up field validation for a TipoSitPedidoProduto by chaining per-property validators and
 * values on EntityValidatorTemplate. descricao has only the length maximum of 80, with no
 * non-empty check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSitPedidoProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		TipoSitPedidoProduto builder = (TipoSitPedidoProduto) instance;

		get("idTipoSitPedidoProduto").add(new NotNullValidator()).value(new Long(builder.getIdTipoSitPedidoProduto()));
		get("descricao").add(new LengthValidator().max(80L)).value(builder.getDescricao());
		get("sglTipoSitPedidoProduto").add(new LengthValidator().max(10L)).value(builder.getSglTipoSitPedidoProduto());
		get("IdnPermiteEditar").add(new NotNullValidator()).value(new Byte(builder.getIdnPermiteEditar()));
	}

}
