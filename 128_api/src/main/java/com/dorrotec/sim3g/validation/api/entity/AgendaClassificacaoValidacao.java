/*
 * Sets the rules for an AgendaClassificacao bean: id and idnPadrao must not be null, idnAtivo goes
 * through IdnValidator, descricao must be non-empty with length up to 80, and
 * sglAgendaClassificacao only has a length limit of 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * idnPadrao gets a plain not-null rule rather than IdnValidator, so it is checked differently from
 * idnAtivo.
 */
public class AgendaClassificacaoValidacao extends EntityValidatorTemplate {


	@Override
	protected void configure(Object obj) {
        AgendaClassificacao bean = (AgendaClassificacao) obj;
        
		get("idAgendaClassificacao").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaClassificacao()));
		get("idnAtivo").add(new IdnValidator()).value(Byte.valueOf(bean.getIdnAtivo()));
		get("idnPadrao").add(new NotNullValidator()).value(Byte.valueOf(bean.getIdnPadrao()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(bean.getDescricao());
		get("sglAgendaClassificacao").add(new LengthValidator().max(10)).value(bean.getSglAgendaClassificacao());
		
	}


}
