/*
 * Declares the rules for a SugestaoHistorico: the id and eight idn flags each get a
 * NotNullValidator, with the flags boxed as Byte and the id as Long, and horaAtualizacao gets only
 * a length cap of 8.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoHistoricoValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoHistorico target = (SugestaoHistorico) entity;
		this.get("idSugestaoHistorico")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoHistorico()));
		this.get("idnSugerirQtdeCompra")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnSugerirQtdeCompra()));
		this.get("idnQtdeMedia").add(new NotNullValidator()).value(new Byte(target.getIdnQtdeMedia()));
		this.get("idnMaiorQtde").add(new NotNullValidator()).value(new Byte(target.getIdnMaiorQtde()));
		this.get("idnMaisVendidos")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnMaisVendidos()));
		this.get("idnMaisVezesPedidos")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnMaisVezesPedidos()));
		// idnDataPedido and idnDataFaturamento are registered under separate keys, so each is
		// checked on its own.
		this.get("idnDataPedido").add(new NotNullValidator()).value(new Byte(target.getIdnDataPedido()));
		this.get("idnDataFaturamento")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnDataFaturamento()));
		this.get("idnAtualizarHistorico")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnAtualizarHistorico()));
		// Same max(8) cap as horaAtualizacao in SugestaoContagemValidacao; a 9-character value
		// exceeds it.
		this.get("horaAtualizacao")
				.add(new LengthValidator().max(8))
				.value(target.getHoraAtualizacao());
	}
}
