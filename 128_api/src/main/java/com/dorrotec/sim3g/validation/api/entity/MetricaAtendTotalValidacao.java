/*
 * Configures the rules for a MetricaAtendTotal entity. The id, idnPadrao and tipoTotal must be
 * present, descricao and campoEntidade must be non-empty and at most 80 long, and idnAtivo goes
 * through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MetricaAtendTotalValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MetricaAtendTotal entity = (MetricaAtendTotal)object;

		this.get("idMetricaAtendTotal")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMetricaAtendTotal()));

		this.get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());

		// campoEntidade has the same limits as descricao: at most 80 characters and not empty.
		this.get("campoEntidade")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getCampoEntidade());

		// idnAtivo is wrapped in Byte and checked with IdnValidator.
		this.get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entity.getIdnAtivo()));

		// idnPadrao is also wrapped in Byte but has only a presence check.
		this.get("idnPadrao")
			.add(new NotNullValidator())
			.value(new Byte(entity.getIdnPadrao()));

		// tipoTotal is a linked object checked only for presence.
		this.get("tipoTotal")
			.add(new NotNullValidator())
			.value(entity.getTipoTotal());

	}

}
