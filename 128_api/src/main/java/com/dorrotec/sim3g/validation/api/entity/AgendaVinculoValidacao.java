/*
 * Requires an AgendaVinculo bean to have a non-null id and agenda, and limits sglOrigem to length
 * 10 without requiring it, each rule registered under its field name.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaVinculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaVinculoValidacao extends EntityValidatorTemplate {


	@Override
	protected void configure(Object obj) {
        AgendaVinculo bean = (AgendaVinculo) obj;
        			
		get("idAgendaVinculo").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaVinculo()));
		get("sglOrigem").add(new LengthValidator().max(10)).value(bean.getSglOrigem());	
		get("agenda").add(new NotNullValidator()).value(bean.getAgenda());
		
		
	}
	
}
