/*
 * Sets up the checks for a Solicitante: the id and the parceiro reference must be non-null and
 * idnAtivo is checked by IdnValidator, each rule bound to the value read from the entity when
 * configure runs.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SolicitanteValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		Solicitante target = (Solicitante) entity;
		this.get("idSolicitante")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSolicitante()));
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(target.getIdnAtivo()));
		this.get("parceiro").add(new NotNullValidator()).value(target.getParceiro());
	}
}
