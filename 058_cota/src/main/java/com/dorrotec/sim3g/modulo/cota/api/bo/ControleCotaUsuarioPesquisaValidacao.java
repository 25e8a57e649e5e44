/*
 * Validator with an empty configure: it registers no field rules of its own.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.validation.api.EntityValidatorTemplate;

public class ControleCotaUsuarioPesquisaValidacao extends
		EntityValidatorTemplate {

	@Override
	protected void configure(Object obj) {

	}

}
