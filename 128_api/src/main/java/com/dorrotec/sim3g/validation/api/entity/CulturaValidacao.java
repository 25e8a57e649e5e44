/*
 * Builds the checks for a Cultura over seven fields. The id is boxed with new Long and the three
 * idn fields with new Byte. idnAtivo gets an IdnValidator, while idnPadrao and idnPermiteDemanda
 * get a NotNullValidator. descricao must be non-empty within 80. codigo (limit 20) and
 * sglClassificacaoCultura (limit 10) carry no emptiness check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CulturaValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// Cultura is the type from the agricola model package, not from the base model package the
		// other entities here come from.
		Cultura entidade = (Cultura) arg;
		// IdCultura
		get("idCultura")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCultura()));
		
		// IdnAtivo
		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entidade.getIdnAtivo()));
		
		// IdnPadrao
		get("idnPadrao")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnPadrao()));

		// IdnPermiteDemanda
		get("idnPermiteDemanda")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnPermiteDemanda()));
		
		// Codigo
		get("codigo")
			.add(new LengthValidator().max(20))
			.value(entidade.getCodigo());
		
		// Descricao
		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entidade.getDescricao());
		
		// SglClassificacaoCultura
		get("sglClassificacaoCultura")
			.add(new LengthValidator().max(10))
			.value(entidade.getSglClassificacaoCultura());
	}
}
