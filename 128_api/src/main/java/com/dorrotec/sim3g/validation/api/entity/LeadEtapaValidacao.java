/*
 * Sets up validation for a LeadEtapa. The id, ordem and idnExportadoERP must be non-null,
 * descricao and cor are capped at 80 by LengthValidator, and idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LeadEtapaValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// ordem is wrapped in new Long like the id, so each numeric field reaches value as an
		// object.
		LeadEtapa leadEtapa = (LeadEtapa) entity;

		get("idLeadEtapa").add(new NotNullValidator()).value(new Long(leadEtapa.getIdLeadEtapa()));
		get("descricao").add(new LengthValidator().max(80)).value(leadEtapa.getDescricao());
		get("cor").add(new LengthValidator().max(80)).value(leadEtapa.getCor());
		get("ordem").add(new NotNullValidator()).value(new Long(leadEtapa.getOrdem()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(leadEtapa.getIdnAtivo()));
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(leadEtapa.getIdnExportadoERP()));
	}
}
