/*
 * Builds the validation rules for a LeadHistorico entry. The usuario and lead references, data,
 * the id and the idnExportadoERP flag must be non-null, while sglTipoEvento, descricao and hora
 * are length-capped.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LeadHistoricoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// sglTipoEvento (max 10) and hora (max 8) each carry both a LengthValidator and a
		// NotEmptyStringValidator. descricao has only its 4000 cap, so it has no non-empty check.
		LeadHistorico leadHistorico = (LeadHistorico) entity;

		get("idLeadHistorico").add(new NotNullValidator()).value(new Long(leadHistorico.getIdLeadHistorico()));
		get("sglTipoEvento").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(leadHistorico.getSglTipoEvento());
		get("descricao").add(new LengthValidator().max(4000)).value(leadHistorico.getDescricao());
		get("data").add(new NotNullValidator()).value(leadHistorico.getData());
		get("hora").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(leadHistorico.getHora());
		get("usuario").add(new NotNullValidator()).value(leadHistorico.getUsuario());
		get("lead").add(new NotNullValidator()).value(leadHistorico.getLead());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(leadHistorico.getIdnExportadoERP()));
	}
}
