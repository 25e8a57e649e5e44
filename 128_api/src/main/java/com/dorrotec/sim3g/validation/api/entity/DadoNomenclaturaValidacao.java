/*
 * Builds the checks for a DadoNomenclatura: a NotNullValidator on the Long-boxed id, an 80 limit
 * plus a NotEmptyStringValidator on descricao, and a NotNullValidator on each of idnNegrito,
 * idnItalico and idnSublinhado, boxed with new Byte. None of these idn fields uses the
 * IdnValidator that the idnAtivo fields in this package use.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DadoNomenclatura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DadoNomenclaturaValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// A null arg throws NullPointerException at the first getter.
		DadoNomenclatura entidade = (DadoNomenclatura) arg;
		// IdDadoNomenclatura
		get("idDadoNomenclatura")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdDadoNomenclatura()));

		// Descricao
		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entidade.getDescricao());

		// IdnNegrito
		get("idnNegrito")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnNegrito()));

		// IdnItalico
		get("idnItalico")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnItalico()));

		// IdnSublinhado
		get("idnSublinhado")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnSublinhado()));
	}
	
}
