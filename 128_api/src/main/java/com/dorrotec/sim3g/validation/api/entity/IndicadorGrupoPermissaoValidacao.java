/*
 * Sets up validation for an IndicadorGrupoPermissao. The id, the indicador and the grupoUsuario
 * each get a non-null check under their field names, and there are no length rules.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorGrupoPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorGrupoPermissaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// Only the id is wrapped in a new Long; the two linked objects go to value as returned.
		IndicadorGrupoPermissao validado = (IndicadorGrupoPermissao) target;
		
		get("idIndicadorGrupoPermissao").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorGrupoPermissao()));
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
		get("grupoUsuario").add(new NotNullValidator()).value(validado.getGrupoUsuario());
		
	}

}
