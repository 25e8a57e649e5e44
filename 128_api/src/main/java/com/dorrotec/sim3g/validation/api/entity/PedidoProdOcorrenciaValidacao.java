/*
 * Validates a PedidoProdOcorrencia: id and pedidoProduto must be non-null, motivo may be up to
 * 4000 long and sglTipoOcorrencia up to 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoProdOcorrenciaValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// Neither motivo nor sglTipoOcorrencia has a not-null check, so as far as these rules go,
		// both may be left empty.
		PedidoProdOcorrencia impEntity = (PedidoProdOcorrencia)entity;

		get("idPedidoProdOcorrencia")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoProdOcorrencia()));

		get("motivo")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getMotivo());

		get("sglTipoOcorrencia")
			.add(new LengthValidator().max(10L))
			.value(impEntity.getSglTipoOcorrencia());

		get("pedidoProduto")
			.add(new NotNullValidator())
			.value(impEntity.getPedidoProduto());

	}

}
