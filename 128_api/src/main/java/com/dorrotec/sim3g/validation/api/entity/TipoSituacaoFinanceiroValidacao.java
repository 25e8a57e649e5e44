/*
 * Sets up field validation for a TipoSituacaoFinanceiro via chained get/add/value calls. Here the
 * non-empty check sits on sglTipoSituacaoFinanceiro rather than on descricao, and both strings
 * share a maximum of 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoFinanceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSituacaoFinanceiroValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		TipoSituacaoFinanceiro builder = (TipoSituacaoFinanceiro) instance;
		
		get("idTipoSituacaoFinanceiro").add(new NotNullValidator()).value(new Long(builder.getIdTipoSituacaoFinanceiro()));
		get("descricao").add(new LengthValidator().max(80L)).value(builder.getDescricao());
		get("sglTipoSituacaoFinanceiro").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getSglTipoSituacaoFinanceiro());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
		get("idnPermiteFinalizarChamado").add(new NotNullValidator()).value(new Byte(builder.getIdnPermiteFinalizarChamado()));
	}

}
