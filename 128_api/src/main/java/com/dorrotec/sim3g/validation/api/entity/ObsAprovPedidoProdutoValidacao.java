/*
 * Validates an ObsAprovPedidoProduto across eight fields. The linked pedidoProdutoAprov, usuario
 * and tipoSituacaoAprovacao, plus dataCadastro, must be non-null. Observacao and
 * observacaoaprovador are capped at 4000 and horaCadastro at 8, and no text here has a non-empty
 * rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ObsAprovPedidoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ObsAprovPedidoProdutoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// An argument of any other type throws ClassCastException before any rule is registered,
		// since this cast comes before every get call.
		ObsAprovPedidoProduto obsAprovPedidoProduto = (ObsAprovPedidoProduto) entity;
		get("idObsAprovPedidoProduto").add(new NotNullValidator()).value(new Long(obsAprovPedidoProduto.getIdObsAprovPedidoProduto()));
		get("pedidoProdutoAprov").add(new NotNullValidator()).value(obsAprovPedidoProduto.getPedidoProdutoAprov());
		get("observacao").add(new LengthValidator().max(4000L)).value(obsAprovPedidoProduto.getObservacao());
		get("observacaoaprovador").add(new LengthValidator().max(4000L)).value(obsAprovPedidoProduto.getObservacaoaprovador());
		get("dataCadastro").add(new NotNullValidator()).value(obsAprovPedidoProduto.getDataCadastro());
		get("horaCadastro").add(new LengthValidator().max(8L)).value(obsAprovPedidoProduto.getHoraCadastro());
		get("usuario").add(new NotNullValidator()).value(obsAprovPedidoProduto.getUsuario());
		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(obsAprovPedidoProduto.getTipoSituacaoAprovacao());
	}
}
