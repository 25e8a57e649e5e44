/*
 * Sets the validation rules for an ObsAprovacaoDesconto. DataCadastro and the linked
 * descontoAprovacao, usuario and tipoSituacaoAprovacao must be non-null, observacao is capped at
 * 4000 and horaCadastro at 8. The id is wrapped in a new Long for NotNullValidator, as in the
 * other validators here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ObsAprovacaoDesconto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ObsAprovacaoDescontoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// The cast runs before any get call, so a wrong type throws ClassCastException with no
		// rule registered.
		ObsAprovacaoDesconto obsAprovacaoDesconto = (ObsAprovacaoDesconto) entity;
		get("idObsAprovacaoDesconto").add(new NotNullValidator()).value(new Long(obsAprovacaoDesconto.getIdObsAprovacaoDesconto()));
		get("observacao").add(new LengthValidator().max(4000L)).value(obsAprovacaoDesconto.getObservacao());
		get("dataCadastro").add(new NotNullValidator()).value(obsAprovacaoDesconto.getDataCadastro());
		get("horaCadastro").add(new LengthValidator().max(8L)).value(obsAprovacaoDesconto.getHoraCadastro());
		get("descontoAprovacao").add(new NotNullValidator()).value(obsAprovacaoDesconto.getDescontoAprovacao());
		get("usuario").add(new NotNullValidator()).value(obsAprovacaoDesconto.getUsuario());
		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(obsAprovacaoDesconto.getTipoSituacaoAprovacao());
	}
}
