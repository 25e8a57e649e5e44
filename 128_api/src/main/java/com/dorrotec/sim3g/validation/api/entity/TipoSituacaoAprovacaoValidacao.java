/*
 * Sets up field validation for a TipoSituacaoAprovacao by chaining get, add and value from
 * EntityValidatorTemplate for the id, descricao, sglTipoSituacaoAprovacao and idnAtivo.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSituacaoAprovacaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		TipoSituacaoAprovacao builder = (TipoSituacaoAprovacao) instance;
		
		get("idTipoSituacaoAprovacao").add(new NotNullValidator()).value(new Long(builder.getIdTipoSituacaoAprovacao()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("sglTipoSituacaoAprovacao").add(new LengthValidator().max(10L)).value(builder.getSglTipoSituacaoAprovacao());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
	}

}
