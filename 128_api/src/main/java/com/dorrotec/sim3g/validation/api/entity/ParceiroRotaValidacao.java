/*
 * Configures a ParceiroRota: null checks on id and idnExportadoERP, and LengthValidator upper
 * bounds on three text properties. The bounds are 20 for tipoFrequencia, 80 for diasEntrega and
 * 4000 for observacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroRota;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroRotaValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		ParceiroRota parceiroRota = (ParceiroRota)entity;
		get("idParceiroRota").add(new NotNullValidator()).value(new Long(parceiroRota.getIdParceiroRota()));
		get("tipoFrequencia").add(new LengthValidator().max(20L)).value(parceiroRota.getTipoFrequencia());
		get("diasEntrega").add(new LengthValidator().max(80L)).value(parceiroRota.getDiasEntrega());
		get("observacao").add(new LengthValidator().max(4000L)).value(parceiroRota.getObservacao());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(parceiroRota.getIdnExportadoERP()));

	}

}
