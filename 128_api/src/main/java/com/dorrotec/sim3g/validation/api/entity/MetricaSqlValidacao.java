/*
 * Requires idMetricaSql, sql and planejamentoMetrica of a MetricaSql to pass NotNullValidator,
 * with sql also given a LengthValidator at max(5242880).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaSql;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaSqlValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// The sql limit 5242880 is 5 × 1024 × 1024, far above the other limits in these classes;
		// sql uses NotNullValidator rather than NotEmptyStringValidator.
		final MetricaSql entity = (MetricaSql) _entity;

		get("idMetricaSql").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaSql()));

		get("sql").add(new LengthValidator().max(5242880)).add(
				new NotNullValidator()).value(entity.getSql());

		get("planejamentoMetrica").add(new NotNullValidator()).value(
				entity.getPlanejamentoMetrica());
	}
}
