/*
 * Requires an AgendaParceiro bean to carry a non-null id, agenda and parceiro, registering each
 * under its field name with the value read from the bean.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaParceiroValidacao extends EntityValidatorTemplate {


	@Override
	protected void configure(Object obj) {
       // The cast fails with ClassCastException for any other type.
       AgendaParceiro bean = (AgendaParceiro) obj;
       
		get("idAgendaParceiro").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaParceiro()));
		get("agenda").add(new NotNullValidator()).value(bean.getAgenda());
		get("parceiro").add(new NotNullValidator()).value(bean.getParceiro());
		

	}
	
}
