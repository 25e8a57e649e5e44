/*
 * Registers six checks on a MetricaNotaFiscalTotal: NotNullValidator for the id, idnPadrao and
 * tipoTotal, a LengthValidator with max(80) plus NotEmptyStringValidator for descricao and
 * campoEntidade, and IdnValidator for idnAtivo.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscalTotal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaNotaFiscalTotalValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// The two values wrapped in new Byte are handled differently: idnAtivo goes through
		// IdnValidator while idnPadrao only gets NotNullValidator.
		final MetricaNotaFiscalTotal entity = (MetricaNotaFiscalTotal) _entity;

		get("idMetricaNotaFiscalTotal").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaNotaFiscalTotal()));

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(entity.getDescricao());

		get("campoEntidade").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(
						entity.getCampoEntidade());

		get("idnAtivo").add(new IdnValidator()).value(
				new Byte(entity.getIdnAtivo()));

		get("idnPadrao").add(new NotNullValidator()).value(
				new Byte(entity.getIdnPadrao()));

		get("tipoTotal").add(new NotNullValidator()).value(
				entity.getTipoTotal());
	}
}
