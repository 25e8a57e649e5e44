/*
 * Sets the validation rules for a Segmento by pairing each field key with its validators and the
 * entity's value: descricao must be non-empty and at most 80 long, codigo and sigla carry only
 * 20-character caps, and the two idn flags are boxed as Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SegmentoValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		Segmento target = (Segmento) entity;
		this.get("idSegmento")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSegmento()));
		// Two rules are chained on one key, so descricao must pass both the max(80) cap and the
		// non-empty check; a 90-character description exceeds the cap.
		this.get("descricao")
				.add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator())
				.value(target.getDescricao());
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(target.getIdnAtivo()));
		this.get("codigo").add(new LengthValidator().max(20)).value(target.getCodigo());
		this.get("sigla").add(new LengthValidator().max(20)).value(target.getSigla());
		this.get("idnConsomeCotaSupervisor")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnConsomeCotaSupervisor()));
	}
}
