/*
 * Sets the rules for an AgendaLembrete bean: id, agenda, usuario, idnEmail and idnMensagem must
 * not be null, tempo must be non-empty with length up to 20, and descricaoTempo and horaLembrete
 * only have length limits of 80 and 8.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaLembreteValidacao extends EntityValidatorTemplate {


	/**
	 * For tempo both validators are chained on the one get("tempo") call, the LengthValidator
	 * first and NotEmptyStringValidator second.
	 */
	@Override
	protected void configure(Object obj) {
        AgendaLembrete bean = (AgendaLembrete) obj;
        
		get("idAgendaLembrete").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaLembrete()));
		get("tempo").add(new LengthValidator().max(20)).add(new NotEmptyStringValidator()).value(bean.getTempo());
		get("descricaoTempo").add(new LengthValidator().max(80)).value(bean.getDescricaoTempo());
		get("horaLembrete").add(new LengthValidator().max(8)).value(bean.getHoraLembrete());
		get("agenda").add(new NotNullValidator()).value(bean.getAgenda());
		get("idnEmail").add(new NotNullValidator()).value(Byte.valueOf(bean.getIdnEmail()));
		get("idnMensagem").add(new NotNullValidator()).value(Byte.valueOf(bean.getIdnMensagem()));
		get("usuario").add(new NotNullValidator()).value(bean.getUsuario());		
	}

	
}
