/*
 * Gives an AtendimentoUsuario its checks: id, usuario, atendimento and the idnExportadoERP flag
 * each receive a not-null validator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtendimentoUsuarioValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		AtendimentoUsuario entity = (AtendimentoUsuario)object;
		get("idAtendimentoUsuario").add(new NotNullValidator()).value(new Long(entity.getIdAtendimentoUsuario()));
		get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		get("atendimento").add(new NotNullValidator()).value(entity.getAtendimento());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoERP()));
	}
}
