/*
 * Checks that a Tela has a code, title and description. The fields are registered under keys
 * prefixed with "tela", and empty text is mapped to null so NotNullValidator rejects it.
 */
package com.dorrotec.sim3g.modulo.tutorial.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Tela;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TelaValidacaoLogic extends EntityValidatorTemplate {
	
	@Override
	protected void configure(final Object obj) {
		
		Tela t = (Tela)obj;
		
		this.get("telacodigo").add(new NotNullValidator()).value(("".equals(t.getCodigo()))?null:t.getCodigo());
		this.get("telatitulo1").add(new NotNullValidator()).value(("".equals(t.getTitulo1()))?null:t.getTitulo1());
		this.get("teladescricao1").add(new NotNullValidator()).value(("".equals(t.getDescricao1()))?null:t.getDescricao1());
		
	}

}
