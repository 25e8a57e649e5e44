/*
 * Checks a PontoGpsEntity before adicionarPontoGPS stores it. configure casts the value to
 * PontoGpsEntity and adds not-null rules to its latitude and longitude, so any other type fails
 * with a cast error.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.validacao;

import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ValidarPontoGps extends EntityValidatorTemplate {

	@Override
	protected void configure(Object value) {	
		PontoGpsEntity entity = (PontoGpsEntity)value;
		get("latitude").
			add(new NotNullValidator()).value(entity.getLatitude());
		get("longitude").
			add(new NotNullValidator()).value(entity.getLongitude());
	}
	
}
