/*
 * Registers three rules for a PesquisaPrecoConcorrente: its identifier and produto must be
 * present, and observacao is held to a maximum length of 4000. configure casts the target first,
 * so a target of any other type throws ClassCastException.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoConcorrente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaPrecoConcorrenteValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PesquisaPrecoConcorrente pesquisaPrecoConcorrente = (PesquisaPrecoConcorrente) target;
		get("idPesquisaPrecoConcorrente").add(new NotNullValidator()).value(new Long(pesquisaPrecoConcorrente.getIdPesquisaPrecoConcorrente()));
		get("produto").add(new NotNullValidator()).value(pesquisaPrecoConcorrente.getProduto());
		get("observacao").add(new LengthValidator().max(4000l)).value(pesquisaPrecoConcorrente.getObservacao());
	}
}
