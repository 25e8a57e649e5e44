/*
 * Pairs idMetricaNFTipo, tipoNotaFiscal and metricaNotaFiscal of a MetricaNFTipo each with a
 * NotNullValidator and the matching getter value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaNFTipo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaNFTipoValidacao extends EntityValidatorTemplate {
	/**
	 * The id goes through new Long before value(), and a constructor result is never null, so of
	 * the three values only the two references can arrive as null.
	 */
	@Override
  protected void configure(final Object _entity) {
		final MetricaNFTipo entity = (MetricaNFTipo) _entity;

		get("idMetricaNFTipo").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaNFTipo()));

		get("tipoNotaFiscal").add(new NotNullValidator()).value(
				entity.getTipoNotaFiscal());

		get("metricaNotaFiscal").add(new NotNullValidator()).value(
				entity.getMetricaNotaFiscal());
	}
}
