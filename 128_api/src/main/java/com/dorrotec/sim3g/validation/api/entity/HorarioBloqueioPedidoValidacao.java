/*
 * Registers field rules for an order-blocking time window: start and end hours at most 8 long and
 * non-empty, a not-null id and access profile, and an activity flag checked by IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.HorarioBloqueioPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class HorarioBloqueioPedidoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		// The start and end hours are each checked on their own; nothing here relates one to the
		// other.
		HorarioBloqueioPedido model = (HorarioBloqueioPedido) value;
		get("idHorarioBloqueioPedido").add(new NotNullValidator()).value(
				new Long(model.getIdHorarioBloqueioPedido()));

		get("horaInicio").add(new LengthValidator().max(8))
				.add(new NotEmptyStringValidator()).value(model.getHoraInicio());

		get("horaFim").add(new LengthValidator().max(8))
				.add(new NotEmptyStringValidator()).value(model.getHoraFim());

		get("perfilAcesso").add(new NotNullValidator()).value(
				model.getPerfilAcesso());

		get("idnAtivo").add(new IdnValidator()).value(new Byte(model.getIdnAtivo()));

	}
}
