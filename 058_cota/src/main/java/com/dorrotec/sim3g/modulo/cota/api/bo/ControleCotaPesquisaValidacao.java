/*
 * Validates a search context: configure casts the object to Context and requires its DATA value to
 * be non-null, under the field name "data".
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleCotaPesquisaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object obj) {

		Context ctx = (Context) obj;

		this.get("data").add(new NotNullValidator()).value(ctx.get("DATA"));
	}

}
