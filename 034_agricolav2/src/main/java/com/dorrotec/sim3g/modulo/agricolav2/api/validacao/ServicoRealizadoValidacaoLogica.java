/*
 * Adds to the superclass rules for a ServicoRealizado: the service date is required and may not be
 * later than now, and the area and time are required.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.validation.api.entity.ServicoRealizadoValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;

/**
 * Validação para a entidade ServicoRealizado.
 */
public class ServicoRealizadoValidacaoLogica extends ServicoRealizadoValidacao {

	@Override
	protected void configure(final Object obj) {
		super.configure(obj);

		final ServicoRealizado servico = (ServicoRealizado) obj;

		get("data").add(new NotNullValidator()).add(new RangeDateValidator().max(new Date()))
		        .value(servico.getData());

		get("projetoAgricolaArea").add(new NotNullValidator()).value(
		        servico.getProjetoAgricolaArea());

		get("tempo").add(new NotNullValidator()).value(servico.getTempo());
	}
}
