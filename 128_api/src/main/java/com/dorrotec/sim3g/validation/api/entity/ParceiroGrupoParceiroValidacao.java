/*
 * Sets up null checks on four ParceiroGrupoParceiro properties. configure casts the object, then
 * for each property it looks up an entry by name, attaches a NotNullValidator and supplies the
 * getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroGrupoParceiroValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		// Any other type throws ClassCastException here. A null argument passes the cast and then
		// fails at the first getter.
		ParceiroGrupoParceiro parceiroGrupoParceiro = (ParceiroGrupoParceiro)entity;
		get("idParceiroGrupoParceiro").add(new NotNullValidator()).value(new Long(parceiroGrupoParceiro.getIdParceiroGrupoParceiro()));
		get("idnPadrao").add(new NotNullValidator()).value(new Byte(parceiroGrupoParceiro.getIdnPadrao()));
		get("grupoParceiro").add(new NotNullValidator()).value(parceiroGrupoParceiro.getGrupoParceiro());
		get("parceiro").add(new NotNullValidator()).value(parceiroGrupoParceiro.getParceiro());

	}

}
