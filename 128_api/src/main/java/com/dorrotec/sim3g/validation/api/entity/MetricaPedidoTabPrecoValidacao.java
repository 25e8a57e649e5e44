/*
 * Pairs idMetricaPedidoTabPreco, tabelaPreco and metricaPedido of a MetricaPedidoTabPreco each
 * with a NotNullValidator and the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTabPreco;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaPedidoTabPrecoValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// The id reaches value() as a new Long, never null, so only the two entity references can
		// reach their checks as null.
		final MetricaPedidoTabPreco entity = (MetricaPedidoTabPreco) _entity;

		get("idMetricaPedidoTabPreco").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaPedidoTabPreco()));

		get("tabelaPreco").add(new NotNullValidator()).value(
				entity.getTabelaPreco());

		get("metricaPedido").add(new NotNullValidator()).value(
				entity.getMetricaPedido());
	}
}
