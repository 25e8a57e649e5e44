/*
 * Pairs idMetricaPedidoSituacao, tipoSituacaoPedido and metricaPedido of a MetricaPedidoSituacao
 * each with a NotNullValidator and the value read from its getter.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaPedidoSituacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaPedidoSituacaoValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// Passing any other type throws ClassCastException here; null passes the cast and fails on
		// the first getter.
		final MetricaPedidoSituacao entity = (MetricaPedidoSituacao) _entity;

		get("idMetricaPedidoSituacao").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaPedidoSituacao()));

		get("tipoSituacaoPedido").add(new NotNullValidator()).value(
				entity.getTipoSituacaoPedido());

		get("metricaPedido").add(new NotNullValidator()).value(
				entity.getMetricaPedido());
	}
}
