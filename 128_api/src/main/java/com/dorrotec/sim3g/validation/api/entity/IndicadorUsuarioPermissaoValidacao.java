/*
 * Registers the checks for an IndicadorUsuarioPermissao: its Long-boxed id and the indicador and
 * usuario references, each with a NotNullValidator and no other check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorUsuarioPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorUsuarioPermissaoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object theObject)
	{
		// Other types fail with ClassCastException; null fails at the first getter with
		// NullPointerException.
		IndicadorUsuarioPermissao theEntity = (IndicadorUsuarioPermissao) theObject;
		
		get("idIndicadorUsuarioPermissao").
			add(new NotNullValidator()).value(new Long(theEntity.getIdIndicadorUsuarioPermissao()));
		
		get("indicador").
			add(new NotNullValidator()).value(theEntity.getIndicador());
		
		get("usuario").
			add(new NotNullValidator()).value(theEntity.getUsuario());
	
	}
}
