/*
 * Builds the checks for a DadoPessoalAcesso: a NotNullValidator on the Long-boxed id, the usuario
 * reference and dataAcesso, and a length limit of 8 plus a NotEmptyStringValidator on horaAcesso.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcesso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DadoPessoalAcessoValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// A null arg passes this cast and fails with NullPointerException at
		// getIdDadoPessoalAcesso.
		DadoPessoalAcesso entidade = (DadoPessoalAcesso) arg;
		// IdDadoPessoalAcesso
		get("idDadoPessoalAcesso")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdDadoPessoalAcesso()));
		
		// Usuario
		get("usuario")
			.add(new NotNullValidator())
			.value(entidade.getUsuario());
		
		// DataAcesso
		get("dataAcesso")
			.add(new NotNullValidator())
			.value(entidade.getDataAcesso());
		
		// HoraAcesso
		get("horaAcesso")
			.add(new LengthValidator().max(8))
			.add(new NotEmptyStringValidator())
			.value(entidade.getHoraAcesso());
	}

}
