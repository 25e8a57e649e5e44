/*
 * Sets up checks for a PedidoProdutoAprov, whose references pedidoProduto, pedidoAprovacao and
 * tipoSituacaoAprovacao, along with the id and dataAprovacao, must all be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoProdutoAprov;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoProdutoAprovValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// horaAprovacao has only a maximum length of 8, the same cap as horaEnvio in
		// PedidoTipoEnvio, whereas PedidoLog.hora allows 10 and must also be non-empty.
		PedidoProdutoAprov impEntity = (PedidoProdutoAprov)entity;

		get("idPedidoProdutoAprov")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoProdutoAprov()));

		get("pedidoProduto")
			.add(new NotNullValidator())
			.value(impEntity.getPedidoProduto());

		get("pedidoAprovacao")
			.add(new NotNullValidator())
			.value(impEntity.getPedidoAprovacao());

		get("tipoSituacaoAprovacao")
			.add(new NotNullValidator())
			.value(impEntity.getTipoSituacaoAprovacao());

		get("dataAprovacao")
			.add(new NotNullValidator())
			.value(impEntity.getDataAprovacao());

		get("horaAprovacao")
			.add(new LengthValidator().max(8L))
			.value(impEntity.getHoraAprovacao());

	}

}
