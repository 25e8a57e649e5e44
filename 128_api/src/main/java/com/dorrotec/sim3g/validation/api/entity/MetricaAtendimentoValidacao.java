/*
 * Requires a MetricaAtendimento entity to have an id plus three linked objects:
 * planejamentoMetrica, tipoMascaraAtendimento and metricaAtendTotal. Each has a not-null check
 * only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaAtendimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MetricaAtendimentoValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MetricaAtendimento entity = (MetricaAtendimento)object;

		this.get("idMetricaAtendimento")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMetricaAtendimento()));

		// Only the presence of each link is checked, and the linked objects' fields are not
		// validated here.
		this.get("planejamentoMetrica")
			.add(new NotNullValidator())
			.value(entity.getPlanejamentoMetrica());

		this.get("tipoMascaraAtendimento")
			.add(new NotNullValidator())
			.value(entity.getTipoMascaraAtendimento());

		this.get("metricaAtendTotal")
			.add(new NotNullValidator())
			.value(entity.getMetricaAtendTotal());

	}

}
