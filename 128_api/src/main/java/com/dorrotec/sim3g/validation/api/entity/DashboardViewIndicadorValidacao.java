/*
 * Attaches a NotNullValidator to every field it reads from a DashboardViewIndicador. These are the
 * id, the posicaoX/posicaoY and tamanhoX/tamanhoY values, the linked dashboardView and indicador
 * objects, and two idn flags.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DashboardViewIndicadorValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DashboardViewIndicador entityValue = (DashboardViewIndicador) entity;

		this.get("idDashboardViewIndicador").add(new NotNullValidator()).value(new Long(entityValue.getIdDashboardViewIndicador()));
		// Position and size values are boxed as Long before being handed to the validator, the
		// same way as the id.
		this.get("posicaoX").add(new NotNullValidator()).value(new Long(entityValue.getPosicaoX()));
		this.get("posicaoY").add(new NotNullValidator()).value(new Long(entityValue.getPosicaoY()));
		this.get("tamanhoX").add(new NotNullValidator()).value(new Long(entityValue.getTamanhoX()));
		this.get("tamanhoY").add(new NotNullValidator()).value(new Long(entityValue.getTamanhoY()));
		this.get("dashboardView").add(new NotNullValidator()).value(entityValue.getDashboardView());
		this.get("indicador").add(new NotNullValidator()).value(entityValue.getIndicador());
		// The two idn flags are boxed as Byte rather than Long.
		this.get("idnDrillDown").add(new NotNullValidator()).value(new Byte(entityValue.getIdnDrillDown()));
		this.get("idnDrillDownVisao").add(new NotNullValidator()).value(new Byte(entityValue.getIdnDrillDownVisao()));
	}
}
