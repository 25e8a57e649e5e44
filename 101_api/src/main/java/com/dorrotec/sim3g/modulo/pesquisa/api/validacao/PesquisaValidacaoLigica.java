/*
 * Configures three survey rules: a non-empty title, a non-null start date, and a non-null end date
 * that a RangeDateValidator bounds below by the start date, using the message stored under
 * datafim.maior.datainicio.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.validation.api.entity.PesquisaValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class PesquisaValidacaoLigica extends PesquisaValidacao {

	/**
	 * super.configure is not invoked, so the parent's own rules are not added by this method.
	 */
	@Override
	protected void configure(Object pObj)
	{
		Pesquisa pesquisa = (Pesquisa)pObj;

		get("titulo").add(new NotEmptyStringValidator()).value(pesquisa.getTitulo());
		get("dataInicioVigencia").add(new NotNullValidator()).value(pesquisa.getDataInicioVigencia());
		get("dataFimVigencia").add(new NotNullValidator()).add(new RangeDateValidator(AppMessages.get("datafim.maior.datainicio"),null).min(pesquisa.getDataInicioVigencia())).value(pesquisa.getDataFimVigencia());
	}
}
