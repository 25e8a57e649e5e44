/*
 * Declares the checks for a WsProduto: the id must be non-null, sglWsProduto must be non-empty
 * with length at most 20, and descricao only has an 80 length cap.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsProdutoValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// Any other type fails this cast with ClassCastException.
		WsProduto entity = (WsProduto) object;

		get("idWsProduto")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsProduto()));
	
		get("sglWsProduto")
			.add(new LengthValidator().max(20))
			.add(new NotEmptyStringValidator())
			.value(entity.getSglWsProduto());
	
		get("descricao")
			.add(new LengthValidator().max(80))
			.value(entity.getDescricao());
	}
}
