/*
 * Configures a RotaLocal check in which local, rota and parceiro must be non-null references, the
 * boxed id and ordem are checked for null, and dia is limited to 45 in length.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RotaLocalValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// ordem, like the id, is wrapped with new Long before value receives it.
		final RotaLocal rotaLocal = (RotaLocal) object;
		
		get("idRotaLocal")
			.add(new NotNullValidator())
			.value(new Long(rotaLocal.getIdRotaLocal()));

		get("local")
			.add(new NotNullValidator())
			.value(rotaLocal.getLocal());

		get("rota")
			.add(new NotNullValidator())
			.value(rotaLocal.getRota());

		get("parceiro")
			.add(new NotNullValidator())
			.value(rotaLocal.getParceiro());

		get("dia")
			.add(new LengthValidator().max(45))
			.value(rotaLocal.getDia());

		get("ordem")
			.add(new NotNullValidator())
			.value(new Long(rotaLocal.getOrdem()));
	}

}
