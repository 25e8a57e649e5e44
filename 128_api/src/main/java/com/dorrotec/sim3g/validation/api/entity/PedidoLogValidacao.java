/*
 * Sets the rules for a PedidoLog: not-null checks on id, pedido, data and idnExportadoErp, and
 * maximum lengths on hora and log.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoLog;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoLogValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// hora is the one field with two validators, a maximum length of 10 plus a non-empty
		// string check; log allows up to 5242880, which is 5 × 1024 × 1024.
		PedidoLog impEntity = (PedidoLog) entity;

		get("idPedidoLog")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoLog()));

		get("pedido")
			.add(new NotNullValidator())
			.value(impEntity.getPedido());

		get("data")
			.add(new NotNullValidator())
			.value(impEntity.getData());

		get("hora")
			.add(new LengthValidator().max(10L))
			.add(new NotEmptyStringValidator())
			.value(impEntity.getHora());

		get("idnExportadoErp")
			.add(new NotNullValidator())
			.value(new Byte(impEntity.getIdnExportadoErp()));

		get("log")
			.add(new LengthValidator().max(5242880L))
			.value(impEntity.getLog());

	}

}
