/*
 * Sets up null checks on the id, parceiro and parceiroVinculado of a ParceiroVinculoParceiro, so
 * both parceiro references are checked. Each check is attached to the entry fetched by property
 * name.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroVinculoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroVinculoParceiroValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		ParceiroVinculoParceiro parceiroVinculoParceiro = (ParceiroVinculoParceiro)entity;
		get("idParceiroVinculoParceiro").add(new NotNullValidator()).value(new Long(parceiroVinculoParceiro.getIdParceiroVinculoParceiro()));
		get("parceiro").add(new NotNullValidator()).value(parceiroVinculoParceiro.getParceiro());
		get("parceiroVinculado").add(new NotNullValidator()).value(parceiroVinculoParceiro.getParceiroVinculado());

	}

}
