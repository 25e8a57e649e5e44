/*
 * Registers checks for a MetricaSqlFiltro: the id, idnObrigatorio and metricaSql get
 * NotNullValidator, idnAtivo gets IdnValidator, and nomeParametro and instrucaoWhere get only a
 * LengthValidator, with max(80) and max(255).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaSqlFiltro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaSqlFiltroValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// nomeParametro and instrucaoWhere carry no NotEmptyStringValidator or NotNullValidator,
		// so only their length rule is registered; idnObrigatorio, though wrapped in new Byte like
		// idnAtivo, gets only NotNullValidator.
		final MetricaSqlFiltro entity = (MetricaSqlFiltro) _entity;

		get("idMetricaSqlFiltro").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaSqlFiltro()));

		get("nomeParametro").add(new LengthValidator().max(80)).value(
				entity.getNomeParametro());

		get("instrucaoWhere").add(new LengthValidator().max(255)).value(
				entity.getInstrucaoWhere());

		get("idnObrigatorio").add(new NotNullValidator()).value(
				new Byte(entity.getIdnObrigatorio()));

		get("idnAtivo").add(new IdnValidator()).value(
				new Byte(entity.getIdnAtivo()));

		get("metricaSql").add(new NotNullValidator()).value(
				entity.getMetricaSql());
	}
}
