/*
 * Sets the rules for an AgendaSituacao bean: id and idnPadrao must not be null, descricao must be
 * non-empty with length up to 80, and idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * The rule set equals the one in AgendaClassificacaoValidacao minus the sgl length rule.
 */
public class AgendaSituacaoValidacao extends EntityValidatorTemplate {


	@Override
	protected void configure(Object obj) {
        AgendaSituacao bean = (AgendaSituacao) obj;
        		
		get("idAgendaSituacao").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaSituacao()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(bean.getDescricao());
		get("idnPadrao").add(new NotNullValidator()).value(Byte.valueOf(bean.getIdnPadrao()));
		get("idnAtivo").add(new IdnValidator()).value(Byte.valueOf(bean.getIdnAtivo()));		
		
	}

	
}
