/*
 * Configures validation for a DashboardView. The id, numeroLinhas, numeroColunas and ordem are
 * boxed as Long and must be non-null, and the dashboard reference must be set. idnExibirFiltros is
 * a non-null Byte flag, and descricao only has a length cap.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DashboardViewValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DashboardView entityValue = (DashboardView) entity;

		this.get("idDashboardView").add(new NotNullValidator()).value(new Long(entityValue.getIdDashboardView()));
		this.get("numeroLinhas").add(new NotNullValidator()).value(new Long(entityValue.getNumeroLinhas()));
		this.get("numeroColunas").add(new NotNullValidator()).value(new Long(entityValue.getNumeroColunas()));
		this.get("ordem").add(new NotNullValidator()).value(new Long(entityValue.getOrdem()));
		this.get("dashboard").add(new NotNullValidator()).value(entityValue.getDashboard());
		// descricao is capped at 80 but, unlike descricao in Dashboard, has no
		// NotEmptyStringValidator attached.
		this.get("descricao").add(new LengthValidator().max(80)).value(entityValue.getDescricao());
		this.get("idnExibirFiltros").add(new NotNullValidator()).value(new Byte(entityValue.getIdnExibirFiltros()));
	}
}
