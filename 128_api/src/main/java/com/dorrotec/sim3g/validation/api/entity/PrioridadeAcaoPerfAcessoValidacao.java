/*
 * Configures validation for a PrioridadeAcaoPerfAcesso with three fields, all given a
 * NotNullValidator: the id wrapped as a Long, and the prioridadeAcao and perfilAcesso references
 * passed straight from their getters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PrioridadeAcaoPerfAcesso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PrioridadeAcaoPerfAcessoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// An entity of any other class makes this cast throw ClassCastException.
		final PrioridadeAcaoPerfAcesso prioridadeAcaoPerfAcesso = (PrioridadeAcaoPerfAcesso) entity;
		this.get("idPrioridadeAcaoPerfAcesso").add(new NotNullValidator()).value(
				new Long(prioridadeAcaoPerfAcesso.getIdPrioridadeAcaoPerfAcesso()));
		this.get("prioridadeAcao").add(new NotNullValidator()).value(prioridadeAcaoPerfAcesso.getPrioridadeAcao());
		this.get("perfilAcesso").add(new NotNullValidator()).value(prioridadeAcaoPerfAcesso.getPerfilAcesso());

	}
}
