/*
 * Registers a single not-null check on the title of a ParceiroAnotacaoDadosObrigatoriosTO;
 * configure casts its argument, so any other object type fails with ClassCastException.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.anotacao.validacao;

import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.ParceiroAnotacaoDadosObrigatoriosTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

@Deprecated
public class ParceiroAnotacaoValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object pOBJ) {
		ParceiroAnotacaoDadosObrigatoriosTO to = (ParceiroAnotacaoDadosObrigatoriosTO) pOBJ;
		get("titulo").add(new NotNullValidator()).value(to.getTitulo());

	}

}
