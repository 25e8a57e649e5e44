/*
 * Sets the rules for an AgendaDespesa bean: id, agenda and tipoDespesa must not be null, while
 * fornecedor, observacao and numeroDocumento only have length limits of 80, 4000 and 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * The length-only fields get no not-null or non-empty validator here.
 */
public class AgendaDespesaValidacao extends EntityValidatorTemplate {


	@Override
	protected void configure(Object obj) {
        AgendaDespesa bean = (AgendaDespesa) obj;
        		
		get("idAgendaDespesa").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaDespesa()));
		get("agenda").add(new NotNullValidator()).value(bean.getAgenda());
		get("tipoDespesa").add(new NotNullValidator()).value(bean.getTipoDespesa());
		get("fornecedor").add(new LengthValidator().max(80)).value(bean.getFornecedor());
		get("observacao").add(new LengthValidator().max(4000)).value(bean.getObservacao());
		get("numeroDocumento").add(new LengthValidator().max(80)).value(bean.getNumeroDocumento());
				
		
	}

	
}
