/*
 * Lists the checks for a LeadEtapaHistorico: its id and idnExportadoERP flag must be non-null, and
 * hora has a maximum length of 8.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LeadEtapaHistoricoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// The id and the flag are wrapped in new Long and new Byte before being handed to value.
		LeadEtapaHistorico leadEtapaHistorico = (LeadEtapaHistorico) entity;

		get("idLeadEtapaHistorico").add(new NotNullValidator()).value(new Long(leadEtapaHistorico.getIdLeadEtapaHistorico()));
		get("hora").add(new LengthValidator().max(8)).value(leadEtapaHistorico.getHora());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(leadEtapaHistorico.getIdnExportadoERP()));
	}
}
