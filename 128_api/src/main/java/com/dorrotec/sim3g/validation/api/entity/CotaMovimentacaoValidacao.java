/*
 * Registers rules for a CotaMovimentacao. sglTipoMovimentacao (at most 5) and motivo (at most 80)
 * must both be non-empty. The idnProcessado flag, converted with new Byte, and the
 * controleCotaUsuarioOrigem reference must be present.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CotaMovimentacaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		// A null entity passes this cast and fails at the first getter, and an object of another
		// type raises ClassCastException.
		final CotaMovimentacao entidade = (CotaMovimentacao) entity;
		get("idCotaMovimentacao").add(new NotNullValidator()).value(new Long(entidade.getIdCotaMovimentacao()));
		get("idnProcessado").add(new NotNullValidator()).value(new Byte(entidade.getIdnProcessado()));
		get("sglTipoMovimentacao").add(new LengthValidator().max(new Long(5))).add(new NotEmptyStringValidator()).value(entidade.getSglTipoMovimentacao());
		get("motivo").add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entidade.getMotivo());
		get("controleCotaUsuarioOrigem").add(new NotNullValidator()).value(entidade.getControleCotaUsuarioOrigem());
	} 

}
