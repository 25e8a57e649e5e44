/*
 * Requires a MetricaNFCondPgto entity to have an id and both linked objects, condicaoPagamento and
 * metricaNotaFiscal, each with a not-null check only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaNFCondPgto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MetricaNFCondPagtoValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		// The entity class is spelled MetricaNFCondPgto, while this validator class is named with
		// Pagto.
		MetricaNFCondPgto entity = (MetricaNFCondPgto)object;

		// The field is registered under the Pagto spelling, even though its value comes from
		// getIdMetricaNFCondPgto.
		this.get("idMetricaNFCondPagto")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMetricaNFCondPgto()));

		this.get("condicaoPagamento")
			.add(new NotNullValidator())
			.value(entity.getCondicaoPagamento());

		this.get("metricaNotaFiscal")
			.add(new NotNullValidator())
			.value(entity.getMetricaNotaFiscal());

	}

}
