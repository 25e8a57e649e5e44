/*
 * Sets up field validation for a TipoSituacaoHomologacao. After the cast, the id is checked not
 * null, and descricao and the sigla each get a length maximum (80 and 10) plus a non-empty check.
 * idnAtivo uses IdnValidator, and idnFinalizar gets only NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSituacaoHomologacaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		// Passing any other type throws ClassCastException before any validator is registered.
		TipoSituacaoHomologacao builder = (TipoSituacaoHomologacao) instance;
		
		get("idTipoSituacaoHomologacao").add(new NotNullValidator()).value(new Long(builder.getIdTipoSituacaoHomologacao()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("sglTipoSituacaoHomologacao").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(builder.getSglTipoSituacaoHomologacao());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
		get("idnFinalizar").add(new NotNullValidator()).value(new Byte(builder.getIdnFinalizar()));
	}

}
