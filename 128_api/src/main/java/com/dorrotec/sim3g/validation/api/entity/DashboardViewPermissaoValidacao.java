/*
 * Registers two not-null checks for a DashboardViewPermissao: its id, boxed as Long, and the
 * dashboardView object it references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DashboardViewPermissaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		// The cast fails with ClassCastException when configure is given any other type.
		DashboardViewPermissao entityValue = (DashboardViewPermissao) entity;

		this.get("idDashboardViewPermissao").add(new NotNullValidator()).value(new Long(entityValue.getIdDashboardViewPermissao()));
		this.get("dashboardView").add(new NotNullValidator()).value(entityValue.getDashboardView());
	}
}
