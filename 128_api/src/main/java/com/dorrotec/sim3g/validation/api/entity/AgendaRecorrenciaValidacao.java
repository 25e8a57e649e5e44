/*
 * Sets the rules for an AgendaRecorrencia bean: id, agenda and modoRepeticao must not be null, and
 * diaMes and semanaMes only have length limits of 80 each.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaRecorrenciaValidacao extends EntityValidatorTemplate {


	/**
	 * modoRepeticao is passed through Long.valueOf like the id, so its not-null rule receives a
	 * boxed Long.
	 */
	@Override
	protected void configure(Object obj) {
        AgendaRecorrencia bean = (AgendaRecorrencia) obj;
		
		get("idAgendaRecorrencia").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaRecorrencia()));
		get("agenda").add(new NotNullValidator()).value(bean.getAgenda());
		get("modoRepeticao").add(new NotNullValidator()).value(Long.valueOf(bean.getModoRepeticao()));
		get("diaMes").add(new LengthValidator().max(80)).value(bean.getDiaMes());
		get("semanaMes").add(new LengthValidator().max(80)).value(bean.getSemanaMes());
				
		
	}

	
}
