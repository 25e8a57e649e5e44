/*
 * Declares the rules for a SugestaoVenda: the id must be non-null, descricao must be non-empty and
 * at most 80 long, and two idn flags are boxed as Byte and each checked by a different validator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoVendaValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoVenda target = (SugestaoVenda) entity;
		this.get("idSugestaoVenda")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoVenda()));
		this.get("descricao")
				.add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator())
				.value(target.getDescricao());
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(target.getIdnAtivo()));
		// idnNaoPossuiFiltro gets NotNullValidator, not the IdnValidator that idnAtivo gets just
		// above.
		this.get("idnNaoPossuiFiltro")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnNaoPossuiFiltro()));
	}
}
