/*
 * Checks only one field of a DadoPessoalPerfilAcesso, giving its id, boxed with new Long, a
 * NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DadoPessoalPerfilAcesso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DadoPessoalPerfilAcessoValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// Any other arg type throws ClassCastException here.
		DadoPessoalPerfilAcesso entidade = (DadoPessoalPerfilAcesso) arg;

		// IdDadoPessoalPerfilAcesso
		get("idDadoPessoalPerfilAcesso")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdDadoPessoalPerfilAcesso()));		
	}

}
