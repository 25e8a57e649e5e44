/*
 * Declares the checks for a LeadAnexo. For each field, get names it, add attaches one or more
 * validators, and value supplies the entity's current value. nome, anexo and hora also get maximum
 * lengths.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LeadAnexoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// anexo has the largest cap, 5242880, which equals 5 × 1024 × 1024. hora is capped at 8
		// and, unlike nome, has no emptiness check.
		LeadAnexo leadAnexo = (LeadAnexo) entity;

		get("idLeadAnexo").add(new NotNullValidator()).value(new Long(leadAnexo.getIdLeadAnexo()));
		get("nome").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(leadAnexo.getNome());
		get("anexo").add(new LengthValidator().max(5242880)).add(new NotNullValidator()).value(leadAnexo.getAnexo());
		get("hora").add(new LengthValidator().max(8)).value(leadAnexo.getHora());
		get("lead").add(new NotNullValidator()).value(leadAnexo.getLead());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(leadAnexo.getIdnExportadoERP()));
	}
}
