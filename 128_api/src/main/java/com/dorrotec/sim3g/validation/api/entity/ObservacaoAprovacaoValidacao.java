/*
 * Registers checks for an ObservacaoAprovacao: observacao up to 4000 and horaCadastro up to 8,
 * with dataCadastro and the linked pedidoAprovacao, usuario and tipoSituacaoAprovacao required
 * non-null. Its layout matches the desconto variants but checks pedidoAprovacao instead of
 * descontoAprovacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ObservacaoAprovacaoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// A non-ObservacaoAprovacao argument throws ClassCastException before any get call.
		ObservacaoAprovacao observacaoAprovacao = (ObservacaoAprovacao) entity;
		get("idObservacaoAprovacao").add(new NotNullValidator()).value(new Long(observacaoAprovacao.getIdObservacaoAprovacao()));
		get("observacao").add(new LengthValidator().max(4000L)).value(observacaoAprovacao.getObservacao());
		get("dataCadastro").add(new NotNullValidator()).value(observacaoAprovacao.getDataCadastro());
		get("horaCadastro").add(new LengthValidator().max(8L)).value(observacaoAprovacao.getHoraCadastro());
		get("pedidoAprovacao").add(new NotNullValidator()).value(observacaoAprovacao.getPedidoAprovacao());
		get("usuario").add(new NotNullValidator()).value(observacaoAprovacao.getUsuario());
		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(observacaoAprovacao.getTipoSituacaoAprovacao());
	}
}
