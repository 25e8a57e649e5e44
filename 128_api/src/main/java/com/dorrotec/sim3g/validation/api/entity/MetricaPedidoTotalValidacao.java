/*
 * Registers six checks on a MetricaPedidoTotal: descricao and campoEntidade get a LengthValidator
 * with max(80) and NotEmptyStringValidator, idnAtivo goes to IdnValidator, and the id, idnPadrao
 * and tipoTotal get NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MetricaPedidoTotalValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// The same six names, validators and limits appear in MetricaNotaFiscalTotalValidacao;
		// neither class reads them from the other, so each must be edited on its own.
		final MetricaPedidoTotal entity = (MetricaPedidoTotal) _entity;

		get("idMetricaPedidoTotal").add(new NotNullValidator()).value(
				new Long(entity.getIdMetricaPedidoTotal()));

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
