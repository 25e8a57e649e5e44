/*
 * Checks that a RotaUsuario has a non-null boxed id and non-null usuario and rota references,
 * registered through the template's chained get, add and value calls.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RotaUsuarioValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// The cast fixes the accepted argument type.
		final RotaUsuario rotaUsuario = (RotaUsuario) object;
		
		get("idRotaUsuario")
			.add(new NotNullValidator())
			.value(new Long(rotaUsuario.getIdRotaUsuario()));

		get("usuario")
			.add(new NotNullValidator())
			.value(rotaUsuario.getUsuario());

		get("rota")
			.add(new NotNullValidator())
			.value(rotaUsuario.getRota());
	}

}
