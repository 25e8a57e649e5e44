/*
 * Configures validation for a PontoGps. The id (wrapped as a Long), latitude and longitude each
 * get a NotNullValidator, and sglOrigemPontoGps gets a LengthValidator with max 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PontoGpsValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		final PontoGps pontoGps = (PontoGps) entity;
		this.get("idPontoGps").add(new NotNullValidator()).value(new Long(pontoGps.getIdPontoGps()));
		// latitude and longitude are passed exactly as their getters return them, without the new
		// Long wrapping used for the id.
		this.get("latitude").add(new NotNullValidator()).value(pontoGps.getLatitude());
		this.get("longitude").add(new NotNullValidator()).value(pontoGps.getLongitude());
		this.get("sglOrigemPontoGps").add(new LengthValidator().max(10)).value(pontoGps.getSglOrigemPontoGps());

	}
}
