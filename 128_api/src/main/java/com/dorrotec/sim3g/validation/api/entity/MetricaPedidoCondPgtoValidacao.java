/*
 * Pairs idMetricaPedidoCondPgto, condicaoPagamento and metricaPedido of a MetricaPedidoCondPgto
 * each with a NotNullValidator and the entity's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaPedidoCondPgto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaPedidoCondPgtoValidacao extends EntityValidatorTemplate {
	/**
	 * The string passed to get() is written by hand and not derived from the getter, so a renamed
	 * field needs its name changed here as well.
	 */
	@Override
  protected void configure(final Object _entity) {
		final MetricaPedidoCondPgto entity = (MetricaPedidoCondPgto) _entity;

		get("idMetricaPedidoCondPgto").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaPedidoCondPgto()));

		get("condicaoPagamento").add(new NotNullValidator()).value(
				entity.getCondicaoPagamento());

		get("metricaPedido").add(new NotNullValidator()).value(
				entity.getMetricaPedido());
	}
}
