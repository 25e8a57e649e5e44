/*
 * Adds coordinate range checks on top of the inherited PontoGps validation. Latitude is accepted
 * in the closed range -90 to 90. Longitude is accepted from -180 inclusive up to 180 exclusive. An
 * out-of-range value raises FieldValidationException with a message key, the field name and both
 * bounds for display.
 */
package com.dorrotec.sim3g.modulo.gps.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.validation.api.entity.PontoGpsValidacao;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.math.BigDecimal;

public class PontoGpsValidacaoLogica extends PontoGpsValidacao {

	protected void configure(Object obj) {
		super.configure(obj);
		PontoGps pontoGps = (PontoGps) obj;

		get("latitude").add(new FieldValidator() {
			public void isValid(Object value)
					throws FieldValidationException {
				BigDecimal latitude = (BigDecimal) value;
				// Both ends are inclusive: 90 and -90 pass, while 90.0001 fails.
				if (latitude.compareTo(BigDecimal.valueOf(90))> 0 || 
					latitude.compareTo(BigDecimal.valueOf(-90))< 0) {
					
					throw new FieldValidationException("gps.validacao.coordenadainvalida", new Object[] {
							"Latitude", "90º S" , "90º N"}, latitude);
				}

			}
		}).value(pontoGps.getLatitude());

		get("longitude").add(new FieldValidator() {
			public void isValid(Object value)
					throws FieldValidationException {
				BigDecimal longitude = (BigDecimal) value;
				// The upper bound is exclusive, so 180 is rejected while -180 passes. Each
				// meridian therefore has exactly one accepted value.
				if (longitude.compareTo(BigDecimal.valueOf(180))>=0 || 
					longitude.compareTo(BigDecimal.valueOf(-180))<0) {
					throw new FieldValidationException("gps.validacao.coordenadainvalida", new Object[] {
							"Longitude", "180ºO" , "179º59'59''L"}, longitude);
				}
			}
		}).value(pontoGps.getLongitude());

	}
}
