/*
 * Sets the rules for an AgendaPrioridade bean: the id must not be null, descricao must be
 * non-empty with length up to 80, cor has a length limit of 20, and idnAtivo goes through
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaPrioridadeValidacao extends EntityValidatorTemplate {


	/**
	 * cor carries no non-empty rule, so only its length is constrained here.
	 */
	@Override
	protected void configure(Object obj) {
        AgendaPrioridade bean = (AgendaPrioridade) obj;   
		
		get("idAgendaPrioridade").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaPrioridade()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(bean.getDescricao());
		get("cor").add(new LengthValidator().max(20)).value(bean.getCor());
		get("idnAtivo").add(new IdnValidator()).value(Byte.valueOf(bean.getIdnAtivo()));
		
	}

	
}
