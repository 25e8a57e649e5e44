/*
 * Builds the rule set for an ObservacaoAprovacaoDesconto with the same fields and limits as
 * ObsAprovacaoDescontoValidacao: observacao up to 4000, horaCadastro up to 8, and dataCadastro,
 * descontoAprovacao, usuario and tipoSituacaoAprovacao non-null. The two classes are independent,
 * so a limit changed in one stays unchanged in the other.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoDesconto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ObservacaoAprovacaoDescontoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// A wrong entity type throws ClassCastException here, before any field is registered.
		ObservacaoAprovacaoDesconto observacaoAprovacaoDesconto = (ObservacaoAprovacaoDesconto) entity;
		get("idObservacaoAprovacaoDesconto").add(new NotNullValidator()).value(new Long(observacaoAprovacaoDesconto.getIdObservacaoAprovacaoDesconto()));
		get("observacao").add(new LengthValidator().max(4000L)).value(observacaoAprovacaoDesconto.getObservacao());
		get("dataCadastro").add(new NotNullValidator()).value(observacaoAprovacaoDesconto.getDataCadastro());
		get("horaCadastro").add(new LengthValidator().max(8L)).value(observacaoAprovacaoDesconto.getHoraCadastro());
		get("descontoAprovacao").add(new NotNullValidator()).value(observacaoAprovacaoDesconto.getDescontoAprovacao());
		get("usuario").add(new NotNullValidator()).value(observacaoAprovacaoDesconto.getUsuario());
		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(observacaoAprovacaoDesconto.getTipoSituacaoAprovacao());
	}
}
