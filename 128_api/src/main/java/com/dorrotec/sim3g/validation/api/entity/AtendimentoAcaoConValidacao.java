/*
 * Registers not-null checks for an AtendimentoAcaoCon: on the id wrapped in a Long, and on the
 * atendimento and acaoConcorrencia references as their getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AtendimentoAcaoCon
 */
public class AtendimentoAcaoConValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-AtendimentoAcaoCon argument throws ClassCastException here, and a null one throws
		// NullPointerException at the first getter.
		AtendimentoAcaoCon obj = (AtendimentoAcaoCon) object;
		get("idAtendimentoAcaoCon").add(new NotNullValidator()).value(new Long(obj.getIdAtendimentoAcaoCon()));
		get("atendimento").add(new NotNullValidator()).value(obj.getAtendimento());
		get("acaoConcorrencia").add(new NotNullValidator()).value(obj.getAcaoConcorrencia());
	}
}
