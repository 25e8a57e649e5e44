/*
 * Builds the checks for a DadoPessoalAcessoIds. The id and idEntidade are each boxed with new Long
 * for a NotNullValidator, entidade must be non-empty and at most 40 long, and the
 * dadoPessoalAcesso reference gets a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcessoIds;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DadoPessoalAcessoIdsValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// The local variable shares the name entidade with the checked string field:
		// get("entidade") names that field, and getEntidade() supplies its value.
		DadoPessoalAcessoIds entidade = (DadoPessoalAcessoIds) arg;

		// IdDadoPessoalAcessoIds
		get("idDadoPessoalAcessoIds")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdDadoPessoalAcessoIds()));
		
		// Entidade
		get("entidade")
			.add(new LengthValidator().max(40))
			.add(new NotEmptyStringValidator())
			.value(entidade.getEntidade());
		
		// IdEntidade
		get("idEntidade")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdEntidade()));
		
		// DadoPessoalAcesso
		get("dadoPessoalAcesso")
			.add(new NotNullValidator())
			.value(entidade.getDadoPessoalAcesso());
	}

}
