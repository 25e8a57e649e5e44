/*
 * Validates an OcorrenciaCultura through three fields: the id wrapped in a new Long, cultura and
 * ocorrenciaDegenerativa. Each gets only a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OcorrenciaCulturaValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// Any other argument type throws ClassCastException at this cast, before the three rules
		// are registered.
		OcorrenciaCultura ocorrenciaCultura = (OcorrenciaCultura) entity;
		get("idOcorrenciaCultura").add(new NotNullValidator()).value(new Long(ocorrenciaCultura.getIdOcorrenciaCultura()));
		get("cultura").add(new NotNullValidator()).value(ocorrenciaCultura.getCultura());
		get("ocorrenciaDegenerativa").add(new NotNullValidator()).value(ocorrenciaCultura.getOcorrenciaDegenerativa());
	}
}
