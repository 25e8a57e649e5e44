/*
 * Requires an AgendaLocalPromotora bean to carry a non-null id, agenda and local, each registered
 * under its field name together with the value read from the bean.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaLocalPromotora;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaLocalPromotoraValidacao extends EntityValidatorTemplate {


	@Override
	protected void configure(Object obj) {
        // obj must be an AgendaLocalPromotora or the cast throws.
        AgendaLocalPromotora bean = (AgendaLocalPromotora) obj;
        
		get("idAgendaLocalPromotora").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaLocalPromotora()));
		get("agenda").add(new NotNullValidator()).value(bean.getAgenda());
		get("local").add(new NotNullValidator()).value(bean.getLocal());
		
	}

	
}
