/*
 * Pairs idMetricaPedidoTipo, tipoPedido and metricaPedido of a MetricaPedidoTipo each with a
 * NotNullValidator and the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTipo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaPedidoTipoValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// This cast fixes the accepted type: another entity class throws ClassCastException, and
		// null fails at the first getter instead.
		final MetricaPedidoTipo entity = (MetricaPedidoTipo) _entity;

		get("idMetricaPedidoTipo").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaPedidoTipo()));

		get("tipoPedido").add(new NotNullValidator()).value(
				entity.getTipoPedido());

		get("metricaPedido").add(new NotNullValidator()).value(
				entity.getMetricaPedido());
	}
}
