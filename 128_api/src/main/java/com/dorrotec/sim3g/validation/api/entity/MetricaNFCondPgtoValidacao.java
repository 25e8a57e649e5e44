/*
 * Pairs three MetricaNFCondPgto fields, idMetricaNFCondPgto, condicaoPagamento and
 * metricaNotaFiscal, each with a NotNullValidator and the value read from the entity, under the
 * same name passed to get().
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaNFCondPgto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaNFCondPgtoValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// Any other argument type throws ClassCastException here, while null passes the cast and
		// fails at the first getter call.
		final MetricaNFCondPgto entity = (MetricaNFCondPgto) _entity;

		get("idMetricaNFCondPgto").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaNFCondPgto()));

		get("condicaoPagamento").add(new NotNullValidator()).value(
				entity.getCondicaoPagamento());

		get("metricaNotaFiscal").add(new NotNullValidator()).value(
				entity.getMetricaNotaFiscal());
	}
}
