/*
 * Declares the validation rules for an ANSHorarioLaboral bean: the id, the acordoNivelServico link
 * and the horarioLaboral link are each registered under their field name with a NotNullValidator
 * and the value read from the bean.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ANSHorarioLaboralValidacao extends EntityValidatorTemplate {


	@Override
	protected void configure(Object obj) {
     ANSHorarioLaboral bean = (ANSHorarioLaboral) obj;
        
		get("idANSHorarioLaboral").add(new NotNullValidator()).value(Long.valueOf(bean.getIdANSHorarioLaboral()));
		get("acordoNivelServico").add(new NotNullValidator()).value(bean.getAcordoNivelServico());
		get("horarioLaboral").add(new NotNullValidator()).value(bean.getHorarioLaboral());
		
	}

	
}
