/*
 * Sets not-null checks for an AtividadeUsuario on its id, the linked atividade and usuario, and
 * the idnExportadoERP flag, with the id converted to a Long and the flag to a Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtividadeUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtividadeUsuarioValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		AtividadeUsuario entity = (AtividadeUsuario)object;
		get("idAtividadeUsuario").add(new NotNullValidator()).value(new Long(entity.getIdAtividadeUsuario()));
		get("atividade").add(new NotNullValidator()).value(entity.getAtividade());
		get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoERP()));
	}
}
