/*
 * Configures validation of a GrupoCor: a NotNullValidator on the boxed id, a limit of 80 with
 * NotEmptyStringValidator on descricao, a limit of 80 alone on codigo, and an IdnValidator on
 * idnAtivo.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoCor;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoCorValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		GrupoCor grupoCor = (GrupoCor) entity;

		this.get("idGrupoCor").add(new NotNullValidator()).value(new Long(grupoCor.getIdGrupoCor()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(grupoCor.getDescricao());
		this.get("codigo").add(new LengthValidator().max(80)).value(grupoCor.getCodigo());
		// As in the other group validators, the flag is boxed into a Byte before reaching the
		// IdnValidator.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(grupoCor.getIdnAtivo()));
	}
}
