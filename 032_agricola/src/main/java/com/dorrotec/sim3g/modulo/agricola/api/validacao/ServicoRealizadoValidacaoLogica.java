/*
 * Requires a performed service to have a date no later than now and a time, and requires the
 * service type given to the constructor to be set.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.validation.api.entity.ServicoRealizadoValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;

public class ServicoRealizadoValidacaoLogica extends ServicoRealizadoValidacao
{
	/**
	 * Validated as "tipoServico" in place of any value read from the entity.
	 */
	private TipoServico tipo;
	
	public ServicoRealizadoValidacaoLogica(TipoServico tipo)
	{
		this.tipo = tipo;
	}
	
	@Override
	protected void configure(Object obj)
	{
		super.configure(obj);
		// The upper bound new Date() is taken when configure runs, so any date after that moment
		// fails.
		ServicoRealizado servico = (ServicoRealizado)obj;
		 get("data")
	        .add(new NotNullValidator())
	        .add(new RangeDateValidator().max(new Date()))
	        .value(servico.getData());
			
			get("tempo")
			.add(new NotNullValidator())
			.value(servico.getTempo());
			
			get("tipoServico")
			.add(new NotNullValidator())
			.value(tipo);
	}
}
