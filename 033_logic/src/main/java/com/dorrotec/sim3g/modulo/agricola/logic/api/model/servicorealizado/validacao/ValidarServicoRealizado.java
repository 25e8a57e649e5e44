/*
 * Checks a ServicoRealizadoEntity: tempo must be present and non-empty, tipo, servico and data
 * must be present, and data may not be later than the current date.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class ValidarServicoRealizado extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		// The object must be a ServicoRealizadoEntity; anything else throws ClassCastException.
		ServicoRealizadoEntity entity = (ServicoRealizadoEntity) obj;
		get("tempo").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(entity.getTempo());
		get("tipo").add(new NotNullValidator()).value(entity.getTipoServico());
		get("servico").add(new NotNullValidator()).value(entity.getServico());
		get("data").add(new NotNullValidator()).add(new RangeDateValidator().max(DateUtil.newDate())).value((entity.getData()));
	}
}
