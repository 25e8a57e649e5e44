/*
 * Makes a contact phone's telefone required as a non-null, non-empty string and its tipoTelefone
 * required as non-null, each rule attached under the field's name.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ContatoPessoaTelefoneValidacaoLogica extends EntityValidatorTemplate {
	
	@Override
	protected void configure(Object obj) {
		ContatoPessoaTelefone to = (ContatoPessoaTelefone) obj;
		
		get("telefone")
				.add(new NotNullValidator())
				.add(new NotEmptyStringValidator())
				.value(to.getTelefone());
		
		get("tipoTelefone")
				.add(new NotNullValidator())
				.add(new NotNullValidator())				
				.value(to.getTipoTelefone());
		
	}

}
