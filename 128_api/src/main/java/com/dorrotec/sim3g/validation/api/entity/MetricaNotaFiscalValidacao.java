/*
 * Requires five MetricaNotaFiscal values to pass NotNullValidator: the id, the references
 * planejamentoMetrica, tipoMascaraNotaFiscal and metricaNotaFiscalTotal, and
 * idnConsideraCanceladas.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaNotaFiscalValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// The id and idnConsideraCanceladas are wrapped in new Long and new Byte, so their checks
		// always receive an object; a wrong argument type fails at this cast with
		// ClassCastException.
		final MetricaNotaFiscal entity = (MetricaNotaFiscal) _entity;

		get("idMetricaNotaFiscal").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaNotaFiscal()));

		get("planejamentoMetrica").add(new NotNullValidator()).value(
				entity.getPlanejamentoMetrica());

		get("tipoMascaraNotaFiscal").add(new NotNullValidator()).value(
				entity.getTipoMascaraNotaFiscal());

		get("metricaNotaFiscalTotal").add(new NotNullValidator()).value(
				entity.getMetricaNotaFiscalTotal());

		get("idnConsideraCanceladas").add(new NotNullValidator()).value(
				new Byte(entity.getIdnConsideraCanceladas()));
	}
}
