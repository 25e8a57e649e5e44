/*
 * Sets up validation for an IndicadorPermissao: non-null checks on the id and on the linked
 * usuario.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorPermissaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// Unlike the group and profile permission validators, this one registers no rule for
		// indicador.
		IndicadorPermissao validado = (IndicadorPermissao) target;
		
		get("idIndicadorPermissao").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorPermissao()));
		
		get("usuario").add(new NotNullValidator()).value(validado.getUsuario());
		
	}

}
