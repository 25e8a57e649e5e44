/*
 * Sets up null checks on the id, tipoParceiro and parceiro of a ParceiroTipoParceiro. configure
 * casts the object, fetches each entry by name, adds a NotNullValidator and supplies the getter's
 * value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroTipoParceiroValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		ParceiroTipoParceiro parceiroTipoParceiro = (ParceiroTipoParceiro)entity;
		get("idParceiroTipoParceiro").add(new NotNullValidator()).value(new Long(parceiroTipoParceiro.getIdParceiroTipoParceiro()));
		get("tipoParceiro").add(new NotNullValidator()).value(parceiroTipoParceiro.getTipoParceiro());
		get("parceiro").add(new NotNullValidator()).value(parceiroTipoParceiro.getParceiro());

	}

}
