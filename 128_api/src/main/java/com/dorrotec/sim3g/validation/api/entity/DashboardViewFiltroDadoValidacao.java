/*
 * Registers three checks for a DashboardViewFiltroDado: a not-null id boxed as Long, a not-null
 * idnFiltroVisao flag boxed as Byte, and a length cap on filtroJson.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DashboardViewFiltroDadoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DashboardViewFiltroDado entityValue = (DashboardViewFiltroDado) entity;

		this.get("idDashboardViewFiltroDado").add(new NotNullValidator()).value(new Long(entityValue.getIdDashboardViewFiltroDado()));
		// 5 * 1024 * 1024 evaluates to 5,242,880; filtroJson carries only this LengthValidator,
		// with no NotNullValidator attached.
		this.get("filtroJson").add(new LengthValidator().max(5 * 1024 * 1024)).value(entityValue.getFiltroJson());
		this.get("idnFiltroVisao").add(new NotNullValidator()).value(new Byte(entityValue.getIdnFiltroVisao()));
	}
}
