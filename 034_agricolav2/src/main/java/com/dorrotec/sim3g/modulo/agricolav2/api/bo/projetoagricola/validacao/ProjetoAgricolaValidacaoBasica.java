/*
 * Requires a ProjetoAgricola to have non-null local, safra and cultura; configure casts its
 * argument, so any other type fails with a ClassCastException.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgricolaValidacaoBasica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object obj) {
		ProjetoAgricola pa = (ProjetoAgricola)obj;
		get("local").add(new NotNullValidator()).value(pa.getLocal());
		get("safra").add(new NotNullValidator()).value(pa.getSafra());
		get("cultura").add(new NotNullValidator()).value(pa.getCultura());
		
	}

}
