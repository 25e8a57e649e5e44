/*
 * Checks a MetricaFuncao entity: the id and the linked planejamentoMetrica must be present, and
 * formula is limited to 4000 characters with no presence check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaFuncao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MetricaFuncaoValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MetricaFuncao entity = (MetricaFuncao)object;

		this.get("idMetricaFuncao")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMetricaFuncao()));

		// formula may be absent but cannot be longer than 4000 characters.
		this.get("formula")
			.add(new LengthValidator().max(4000))
			.value(entity.getFormula());

		this.get("planejamentoMetrica")
			.add(new NotNullValidator())
			.value(entity.getPlanejamentoMetrica());

	}

}
