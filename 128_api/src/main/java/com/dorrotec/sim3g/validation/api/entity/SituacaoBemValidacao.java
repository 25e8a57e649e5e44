/*
 * Binds each SituacaoBem field key to its validators and the entity's value: the id must be
 * non-null, idnAtivo goes through IdnValidator, descricao is non-empty and at most 80 long, codigo
 * is capped at 20 and sglSituacaoBem at 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.SituacaoBem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SituacaoBemValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SituacaoBem target = (SituacaoBem) entity;
		this.get("idSituacaoBem")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSituacaoBem()));
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(target.getIdnAtivo()));
		this.get("descricao")
				.add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator())
				.value(target.getDescricao());
		this.get("codigo").add(new LengthValidator().max(20)).value(target.getCodigo());
		// sglSituacaoBem has the tightest cap in this class, 10 characters.
		this.get("sglSituacaoBem")
				.add(new LengthValidator().max(10))
				.value(target.getSglSituacaoBem());
	}
}
