/*
 * Defines five validation rules for an EstadoConservacao from the agricola model package. The id
 * must be non-null and idnAtivo passes through IdnValidator. descricao is capped at 80 and must be
 * non-empty. codigo (20) and sglEstadoConservacao (10) get length caps only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.EstadoConservacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: EstadoConservacao
 */
public class EstadoConservacaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		EstadoConservacao obj = (EstadoConservacao) object;

		get("idEstadoConservacao").add(new NotNullValidator()).value(new Long(obj.getIdEstadoConservacao()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("codigo").add(new LengthValidator().max(20)).value(obj.getCodigo());
		get("sglEstadoConservacao").add(new LengthValidator().max(10)).value(obj.getSglEstadoConservacao());

	}
}
