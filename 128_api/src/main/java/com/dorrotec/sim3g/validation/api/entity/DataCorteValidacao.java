/*
 * Validates a DataCorte: the id must be non-null. The four other fields, dataPedido, sglDataCorte,
 * horaCorte and dataEntrega, each get only a LengthValidator with a maximum of 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DataCorte;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DataCorteValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DataCorte entityValue = (DataCorte) entity;

		this.get("idDataCorte").add(new NotNullValidator()).value(new Long(entityValue.getIdDataCorte()));
		// Unlike the id, these four fields have no NotNullValidator, so they carry only the length
		// rule.
		this.get("dataPedido").add(new LengthValidator().max(80)).value(entityValue.getDataPedido());
		this.get("sglDataCorte").add(new LengthValidator().max(80)).value(entityValue.getSglDataCorte());
		this.get("horaCorte").add(new LengthValidator().max(80)).value(entityValue.getHoraCorte());
		this.get("dataEntrega").add(new LengthValidator().max(80)).value(entityValue.getDataEntrega());
	}
}
