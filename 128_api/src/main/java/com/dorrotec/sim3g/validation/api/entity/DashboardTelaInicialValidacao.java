/*
 * Declares the checks for a DashboardTelaInicial. Its numeric id and the dashboard and
 * perfilAcesso objects each get a NotNullValidator, paired with the value read from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DashboardTelaInicialValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		// The cast throws ClassCastException if configure receives any other type.
		DashboardTelaInicial entityValue = (DashboardTelaInicial) entity;

		this.get("idDashboardTelaInicial").add(new NotNullValidator()).value(new Long(entityValue.getIdDashboardTelaInicial()));
		this.get("dashboard").add(new NotNullValidator()).value(entityValue.getDashboard());
		this.get("perfilAcesso").add(new NotNullValidator()).value(entityValue.getPerfilAcesso());
	}
}
