/*
 * Configures validation for a ServicoRealizado: id and servico must be non-null, and four text
 * fields get only upper length limits (observacao 4000, observacaoIntegracao 80, tempo and hora 8
 * each).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ServicoRealizadoValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		ServicoRealizado target = (ServicoRealizado) entity;
		this.get("idServicoRealizado")
				.add(new NotNullValidator())
				.value(new Long(target.getIdServicoRealizado()));
		this.get("observacao")
				.add(new LengthValidator().max(4000))
				.value(target.getObservacao());
		// tempo and hora share the same max(8) cap, so a 9-character value in either exceeds it.
		this.get("tempo").add(new LengthValidator().max(8)).value(target.getTempo());
		this.get("observacaoIntegracao")
				.add(new LengthValidator().max(80))
				.value(target.getObservacaoIntegracao());
		this.get("servico").add(new NotNullValidator()).value(target.getServico());
		this.get("hora").add(new LengthValidator().max(8)).value(target.getHora());
	}
}
