/*
 * Sets the rules for a MetricaComparativa entity: the id, the idnComparacao flag, and the origin
 * and destination planejamentoMetrica links must be present, descricaoMetricaDestino must be
 * non-empty and at most 30 long, and cor is capped at 20.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaComparativa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MetricaComparativaValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MetricaComparativa entity = (MetricaComparativa)object;

		this.get("idMetricaComparativa")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMetricaComparativa()));

		// idnComparacao is wrapped in Byte and checked only for presence, not with IdnValidator.
		this.get("idnComparacao")
			.add(new NotNullValidator())
			.value(new Byte(entity.getIdnComparacao()));

		// The origin and destination links are each checked only for presence, so nothing here
		// stops both from pointing to the same metric.
		this.get("planejamentoMetricaOri")
			.add(new NotNullValidator())
			.value(entity.getPlanejamentoMetricaOri());

		this.get("planejamentoMetricaDes")
			.add(new NotNullValidator())
			.value(entity.getPlanejamentoMetricaDes());

		// At 30 characters, this has the tightest text limit in this validator, and it must also
		// be non-empty.
		this.get("descricaoMetricaDestino")
			.add(new LengthValidator().max(30))
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricaoMetricaDestino());

		// cor has no presence check, only the 20-character limit.
		this.get("cor")
			.add(new LengthValidator().max(20))
			.value(entity.getCor());

	}

}
