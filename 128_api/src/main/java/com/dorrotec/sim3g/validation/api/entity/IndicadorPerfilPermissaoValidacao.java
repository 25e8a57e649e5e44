/*
 * Sets up validation for an IndicadorPerfilPermissao. The id, the indicador and the perfilAcesso
 * each get a non-null check under their field names.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorPerfilPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorPerfilPermissaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// Only the id is boxed as a new Long; the two linked objects go to value as returned.
		IndicadorPerfilPermissao validado = (IndicadorPerfilPermissao) target;
		
		get("idIndicadorPerfilPermissao").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorPerfilPermissao()));
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
		get("perfilAcesso").add(new NotNullValidator()).value(validado.getPerfilAcesso());
		
	}

}
