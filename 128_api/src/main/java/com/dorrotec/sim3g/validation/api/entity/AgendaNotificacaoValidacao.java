/*
 * Sets the rules for an AgendaNotificacao bean: id, dataNotificacao and agenda must not be null,
 * sglTipoNotificacao and horaNotificacao must be non-empty with lengths up to 10 and 8, and
 * destinatario only has a length limit of 255.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaNotificacaoValidacao extends EntityValidatorTemplate {


	/**
	 * The limit of 8 on horaNotificacao matches the other hour fields in these validators, such as
	 * horaLembrete and horaInicio.
	 */
	@Override
	protected void configure(Object obj) {
        AgendaNotificacao bean = (AgendaNotificacao) obj;
        
		get("idAgendaNotificacao").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaNotificacao()));
		get("sglTipoNotificacao").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(bean.getSglTipoNotificacao());
		get("destinatario").add(new LengthValidator().max(255)).value(bean.getDestinatario());
		get("horaNotificacao").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(bean.getHoraNotificacao());
		get("dataNotificacao").add(new NotNullValidator()).value(bean.getDataNotificacao());
		get("agenda").add(new NotNullValidator()).value(bean.getAgenda());				
		
	}

	
}
