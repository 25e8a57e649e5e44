/*
 * Validates an ObservacaoAprovacaoParceiro with the same rules as ObsAprovacaoParceiroValidacao,
 * except that its second 4000-capped text is named observacaoFinanceiraInterna instead of
 * obsFinanceiraInterna. Observacao is also capped at 4000 and horaCadastro at 8, while
 * dataCadastro, parceiroAprovacao, usuario and tipoSituacaoAprovacao must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ObservacaoAprovacaoParceiroValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// The cast runs first, so any other type throws ClassCastException with nothing
		// registered.
		ObservacaoAprovacaoParceiro observacaoAprovacaoParceiro = (ObservacaoAprovacaoParceiro) entity;
		get("idObservacaoAprovacaoParceiro").add(new NotNullValidator()).value(new Long(observacaoAprovacaoParceiro.getIdObservacaoAprovacaoParceiro()));
		get("observacao").add(new LengthValidator().max(4000L)).value(observacaoAprovacaoParceiro.getObservacao());
		get("observacaoFinanceiraInterna").add(new LengthValidator().max(4000L)).value(observacaoAprovacaoParceiro.getObservacaoFinanceiraInterna());
		get("dataCadastro").add(new NotNullValidator()).value(observacaoAprovacaoParceiro.getDataCadastro());
		get("horaCadastro").add(new LengthValidator().max(8L)).value(observacaoAprovacaoParceiro.getHoraCadastro());
		get("parceiroAprovacao").add(new NotNullValidator()).value(observacaoAprovacaoParceiro.getParceiroAprovacao());
		get("usuario").add(new NotNullValidator()).value(observacaoAprovacaoParceiro.getUsuario());
		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(observacaoAprovacaoParceiro.getTipoSituacaoAprovacao());
	}
}
