/*
 * Casts the object passed to configure to JalveRix and registers not-null checks for its id and
 * its idnPadrao flag, each given the boxed getter result.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class JalveRixValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		JalveRix bean = (JalveRix) object;
		this.get("idJalveRix").add(new NotNullValidator()).value(new Long(bean.getIdJalveRix()));
		this.get("idnPadrao").add(new NotNullValidator()).value(new Byte(bean.getIdnPadrao()));
	}
}
