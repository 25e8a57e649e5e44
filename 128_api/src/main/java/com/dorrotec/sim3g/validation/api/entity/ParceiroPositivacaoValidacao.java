/*
 * Sets up null checks on three ParceiroPositivacao properties. configure casts the object, then
 * fetches each entry by name, adds a NotNullValidator and passes the value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroPositivacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroPositivacaoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		ParceiroPositivacao parceiroPositivacao = (ParceiroPositivacao)entity;
		get("idParceiroPositivacao").add(new NotNullValidator()).value(new Long(parceiroPositivacao.getIdParceiroPositivacao()));
		get("parceiro").add(new NotNullValidator()).value(parceiroPositivacao.getParceiro());
		get("idnPositivado").add(new NotNullValidator()).value(new Byte(parceiroPositivacao.getIdnPositivado()));

	}

}
