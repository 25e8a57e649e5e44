/*
 * Pairs idMetricaPedido, tipoMascaraPedido and metricaPedidoTotal of a MetricaPedido each with a
 * NotNullValidator and the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaPedidoValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// Only null checks are added here; the id is wrapped in a new Long, so that one value is
		// never null when it reaches value().
		final MetricaPedido entity = (MetricaPedido) _entity;

		get("idMetricaPedido").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaPedido()));

		get("tipoMascaraPedido").add(new NotNullValidator()).value(
				entity.getTipoMascaraPedido());

		get("metricaPedidoTotal").add(new NotNullValidator()).value(
				entity.getMetricaPedidoTotal());
	}
}
