/*
 * Requires an AgendaContatoPessoa bean to have a non-null id and a non-null agenda, registering
 * each under its field name with the value read from the bean.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaContatoPessoaValidacao extends EntityValidatorTemplate {


	@Override
	protected void configure(Object obj) {
        AgendaContatoPessoa bean = (AgendaContatoPessoa) obj;
        
		get("idAgendaContatoPessoa").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaContatoPessoa()));
		get("agenda").add(new NotNullValidator()).value(bean.getAgenda());
				
		
	}

	
}
