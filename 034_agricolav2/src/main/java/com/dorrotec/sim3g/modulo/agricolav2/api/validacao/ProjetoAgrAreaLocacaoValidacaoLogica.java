/*
 * Extends the inherited checks: a location entry needs a date no later than the current time and a
 * location type.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgrAreaLocacaoValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;

public class ProjetoAgrAreaLocacaoValidacaoLogica extends ProjetoAgrAreaLocacaoValidacao {

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		
		ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) obj;
		
		// The upper bound new Date() is taken when configure runs, not when the entity was
		// created.
		this.get("data")
			.add(new NotNullValidator())
			.add(new RangeDateValidator().max(new Date()))
			.value(locacao.getData());
		
		this.get("tipoLocacao")
			.add(new NotNullValidator()).value(locacao.getTipoLocacao());
	}

}
