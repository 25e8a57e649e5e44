/*
 * Requires every field checked for a PedidoSugestao to be non-null: id, atendimento, produto,
 * local, parceiro and idnExportadoErp; no length caps are set.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoSugestaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// id and idnExportadoErp are wrapped with new Long and new Byte, so only the four object
		// references can actually be null.
		PedidoSugestao impEntity = (PedidoSugestao)entity;

		get("idPedidoSugestao")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoSugestao()));

		get("atendimento")
			.add(new NotNullValidator())
			.value(impEntity.getAtendimento());

		get("produto")
			.add(new NotNullValidator())
			.value(impEntity.getProduto());

		get("local")
			.add(new NotNullValidator())
			.value(impEntity.getLocal());

		get("parceiro")
			.add(new NotNullValidator())
			.value(impEntity.getParceiro());

		get("idnExportadoErp")
			.add(new NotNullValidator())
			.value(new Byte(impEntity.getIdnExportadoErp()));

	}

}
