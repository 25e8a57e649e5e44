/*
 * Registers checks for a Notificacao. Usuario and data must be non-null. Titulo and hora must be
 * non-empty, with caps of 80 and 8, and sglOrigem has only a length cap of 10. Each field name
 * passed to get is paired with the getter of the same name.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Notificacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class NotificacaoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// Wrong types fail here with ClassCastException, before any rule exists.
		Notificacao notificacao = (Notificacao) entity;
		get("idNotificacao").add(new NotNullValidator()).value(new Long(notificacao.getIdNotificacao()));
		get("sglOrigem").add(new LengthValidator().max(10L)).value(notificacao.getSglOrigem());
		get("usuario").add(new NotNullValidator()).value(notificacao.getUsuario());
		get("titulo").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(notificacao.getTitulo());
		get("data").add(new NotNullValidator()).value(notificacao.getData());
		get("hora").add(new LengthValidator().max(8L)).add(new NotEmptyStringValidator()).value(notificacao.getHora());
	}
}
