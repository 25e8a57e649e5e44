/*
 * Requires a MetricaAtendTipo entity to have an id and both linked objects, tipoAtendimento and
 * metricaAtendimento, each with a not-null check only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MetricaAtendTipoValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MetricaAtendTipo entity = (MetricaAtendTipo)object;

		this.get("idMetricaAtendTipo")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMetricaAtendTipo()));

		// The two links are checked as whole objects, and their own fields are not validated here.
		this.get("tipoAtendimento")
			.add(new NotNullValidator())
			.value(entity.getTipoAtendimento());

		this.get("metricaAtendimento")
			.add(new NotNullValidator())
			.value(entity.getMetricaAtendimento());

	}

}
