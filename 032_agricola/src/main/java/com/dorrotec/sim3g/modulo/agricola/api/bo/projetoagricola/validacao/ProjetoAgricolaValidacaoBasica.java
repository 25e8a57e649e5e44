/*
 * Checks that a ProjetoAgricola has its local, safra and cultura set, registering a
 * NotNullValidator against each field's value through the template's get/add/value chain.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgricolaValidacaoBasica extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		// The cast requires the template to pass a ProjetoAgricola; any other type raises
		// ClassCastException.
		ProjetoAgricola pa = (ProjetoAgricola)obj;
		
		get("local").add(new NotNullValidator()).value(pa.getLocal());
		get("safra").add(new NotNullValidator()).value(pa.getSafra()); 
		get("cultura").add(new NotNullValidator()).value(pa.getCultura());  
		
	}	


}
