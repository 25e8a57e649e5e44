/*
 * Validates a NotificacaoPeriodo through two fields: the id, wrapped in a new Long under
 * NotNullValidator, and sglPeriodo, which must be non-empty and has a LengthValidator with max 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.NotificacaoPeriodo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class NotificacaoPeriodoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// Passing any other type makes this cast throw ClassCastException.
		NotificacaoPeriodo notificacaoPeriodo = (NotificacaoPeriodo) entity;
		get("idNotificacaoPeriodo").add(new NotNullValidator()).value(new Long(notificacaoPeriodo.getIdNotificacaoPeriodo()));
		get("sglPeriodo").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(notificacaoPeriodo.getSglPeriodo());
	}
}
