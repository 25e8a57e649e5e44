/*
 * Adds to the parent's rules for a ProjetoAgrAreaLocacao: the date is required and may not be
 * after the moment configure runs, and tipoLocacao must be set.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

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
		get("data").add(new NotNullValidator()).add(new RangeDateValidator().max(new Date())).value(locacao.getData());
		get("tipoLocacao").add(new NotNullValidator()).value(locacao.getTipoLocacao());
	}
}
