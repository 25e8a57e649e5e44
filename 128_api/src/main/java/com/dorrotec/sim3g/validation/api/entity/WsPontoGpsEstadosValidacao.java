/*
 * Declares the checks for a WsPontoGpsEstados: pais must be non-empty with length at most 80, uf
 * and regiao only carry an 80 length cap, and the id, codigo, latitude and longitude must be
 * non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsPontoGpsEstados;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsPontoGpsEstadosValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// Unlike the city rules, uf here has no emptiness check; a null object passes this cast
		// and throws NullPointerException at the first getter.
		WsPontoGpsEstados entity = (WsPontoGpsEstados) object;

		get("idWsPontoGpsEstados")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsPontoGpsEstados()));
	
		get("pais")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getPais());
	
		get("uf")
			.add(new LengthValidator().max(80))
			.value(entity.getUf());
	
		get("codigo")
			.add(new NotNullValidator())
			.value(new Long (entity.getCodigo()));
	
		get("latitude")
			.add(new NotNullValidator())
			.value(entity.getLatitude());
	
		get("longitude")
			.add(new NotNullValidator())
			.value(entity.getLongitude());
	
		get("regiao")
			.add(new LengthValidator().max(80))
			.value(entity.getRegiao());
	}
}
