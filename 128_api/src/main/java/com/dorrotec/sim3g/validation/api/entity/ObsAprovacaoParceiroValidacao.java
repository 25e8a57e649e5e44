/*
 * Configures checks for an ObsAprovacaoParceiro over eight fields. Observacao and
 * obsFinanceiraInterna are both capped at 4000 with no non-empty rule, and horaCadastro is capped
 * at 8. DataCadastro and the linked parceiroAprovacao, usuario and tipoSituacaoAprovacao must be
 * non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ObsAprovacaoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ObsAprovacaoParceiroValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// Everything below reads from this typed reference; a non-ObsAprovacaoParceiro argument
		// throws ClassCastException before any rule is registered.
		ObsAprovacaoParceiro obsAprovacaoParceiro = (ObsAprovacaoParceiro) entity;
		get("idObsAprovacaoParceiro").add(new NotNullValidator()).value(new Long(obsAprovacaoParceiro.getIdObsAprovacaoParceiro()));
		get("observacao").add(new LengthValidator().max(4000L)).value(obsAprovacaoParceiro.getObservacao());
		get("obsFinanceiraInterna").add(new LengthValidator().max(4000L)).value(obsAprovacaoParceiro.getObsFinanceiraInterna());
		get("dataCadastro").add(new NotNullValidator()).value(obsAprovacaoParceiro.getDataCadastro());
		get("horaCadastro").add(new LengthValidator().max(8L)).value(obsAprovacaoParceiro.getHoraCadastro());
		get("parceiroAprovacao").add(new NotNullValidator()).value(obsAprovacaoParceiro.getParceiroAprovacao());
		get("usuario").add(new NotNullValidator()).value(obsAprovacaoParceiro.getUsuario());
		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(obsAprovacaoParceiro.getTipoSituacaoAprovacao());
	}
}
