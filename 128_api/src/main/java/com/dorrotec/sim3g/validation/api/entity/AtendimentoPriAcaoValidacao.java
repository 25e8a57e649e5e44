/*
 * Sets up validation for an AtendimentoPriAcao: after the cast, the id, the atendimento and the
 * prioridadeAcao each get a not-null validator fed with the entity's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtendimentoPriAcaoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		AtendimentoPriAcao entity = (AtendimentoPriAcao)object;
		get("idAtendimentoPriAcao").add(new NotNullValidator()).value(new Long(entity.getIdAtendimentoPriAcao()));
		get("atendimento").add(new NotNullValidator()).value(entity.getAtendimento());
		get("prioridadeAcao").add(new NotNullValidator()).value(entity.getPrioridadeAcao());
	}
}
