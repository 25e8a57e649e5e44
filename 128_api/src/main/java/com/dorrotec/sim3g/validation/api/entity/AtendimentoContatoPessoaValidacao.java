/*
 * Registers not-null checks for an AtendimentoContatoPessoa: on the id wrapped in a Long, and on
 * the atendimento and contatoPessoa references as their getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AtendimentoContatoPessoa
 */
public class AtendimentoContatoPessoaValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-AtendimentoContatoPessoa argument throws ClassCastException here, and a null one
		// throws NullPointerException at the first getter.
		AtendimentoContatoPessoa obj = (AtendimentoContatoPessoa) object;
		get("idAtendimentoContatoPessoa").add(new NotNullValidator()).value(new Long(obj.getIdAtendimentoContatoPessoa()));
		get("atendimento").add(new NotNullValidator()).value(obj.getAtendimento());
		get("contatoPessoa").add(new NotNullValidator()).value(obj.getContatoPessoa());
	}
}
