/*
 * Sets up null checks on four ParceiroTransportador properties: id, parceiro, transportador and
 * idnPadrao. Each check is attached to the entry fetched by its name.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroTransportador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroTransportadorValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		ParceiroTransportador parceiroTransportador = (ParceiroTransportador)entity;
		get("idParceiroTransportador").add(new NotNullValidator()).value(new Long(parceiroTransportador.getIdParceiroTransportador()));
		get("parceiro").add(new NotNullValidator()).value(parceiroTransportador.getParceiro());
		get("transportador").add(new NotNullValidator()).value(parceiroTransportador.getTransportador());
		get("idnPadrao").add(new NotNullValidator()).value(new Byte(parceiroTransportador.getIdnPadrao()));

	}

}
