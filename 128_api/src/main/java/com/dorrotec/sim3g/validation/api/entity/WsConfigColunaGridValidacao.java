/*
 * Validation for a WsConfigColunaGrid record: configure casts the argument and registers four
 * fields. The Long-wrapped id and the usuario and wsConfigPedidoProduto references each get
 * NotNullValidator. idnAtivo, wrapped in a Byte, gets IdnValidator instead.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigColunaGrid;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigColunaGridValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WsConfigColunaGrid object = (WsConfigColunaGrid) value;

		get("idWsConfigColunaGrid")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWsConfigColunaGrid()));

		get("usuario")
				.add(new NotNullValidator())
				.value(object.getUsuario());

		get("wsConfigPedidoProduto")
				.add(new NotNullValidator())
				.value(object.getWsConfigPedidoProduto());

		get("idnAtivo")
				.add(new IdnValidator())
				.value(new Byte(object.getIdnAtivo()));

	}
}
