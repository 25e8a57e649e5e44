/*
 * Declares the checks for a WsPontoGpsCidades: uf must be non-empty with length at most 80,
 * descricao and descricaoSemAcento only carry an 80 length cap, and the id, codigo, latitude and
 * longitude must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsPontoGpsCidades;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsPontoGpsCidadesValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// The id and codigo are wrapped with new Long, so their non-null checks receive a value
		// that is never null; latitude and longitude are passed as the getters return them.
		WsPontoGpsCidades entity = (WsPontoGpsCidades) object;

		get("idWsPontoGpsCidades")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsPontoGpsCidades()));
	
		get("uf")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getUf());
	
		get("descricao")
			.add(new LengthValidator().max(80))
			.value(entity.getDescricao());
	
		get("codigo")
			.add(new NotNullValidator())
			.value(new Long (entity.getCodigo()));
	
		get("latitude")
			.add(new NotNullValidator())
			.value(entity.getLatitude());
	
		get("longitude")
			.add(new NotNullValidator())
			.value(entity.getLongitude());
	
		get("descricaoSemAcento")
			.add(new LengthValidator().max(80))
			.value(entity.getDescricaoSemAcento());
	}
}
