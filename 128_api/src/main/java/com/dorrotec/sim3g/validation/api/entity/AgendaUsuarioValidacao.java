/*
 * Sets the rules for an AgendaUsuario bean: id, agenda, usuario, idnAceite and idnRecusado must
 * not be null, while sglSituacao and observacaoSituacao only have length limits of 10 and 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaUsuarioValidacao extends EntityValidatorTemplate {


	@Override
	protected void configure(Object obj) {
        // Both idn flags are boxed with Byte.valueOf and get a not-null check, unlike the idnAtivo
        // fields elsewhere, which use IdnValidator.
        AgendaUsuario bean = (AgendaUsuario) obj;
        		
		get("idAgendaUsuario").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaUsuario()));
		get("sglSituacao").add(new LengthValidator().max(10)).value(bean.getSglSituacao());
		get("observacaoSituacao").add(new LengthValidator().max(4000)).value(bean.getObservacaoSituacao());
		get("agenda").add(new NotNullValidator()).value(bean.getAgenda());
		get("usuario").add(new NotNullValidator()).value(bean.getUsuario());
		get("idnAceite").add(new NotNullValidator()).value(Byte.valueOf(bean.getIdnAceite()));
		get("idnRecusado").add(new NotNullValidator()).value(Byte.valueOf(bean.getIdnRecusado()));

				
		
	}

	
}
