/*
 * Configures validation for a PlanejamentoModeloVinc with three fields, each given only a
 * NotNullValidator: the id wrapped as a Long, and the planejamentoModelo and entidadeModeloVinculo
 * references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoModeloVinc;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoModeloVincValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// Any other entity type makes this cast throw ClassCastException.
		final PlanejamentoModeloVinc planejamentoModeloVinc = (PlanejamentoModeloVinc) entity;
		this.get("idPlanejamentoModeloVinc").add(new NotNullValidator()).value(
				new Long(planejamentoModeloVinc.getIdPlanejamentoModeloVinc()));
		this.get("planejamentoModelo").add(new NotNullValidator()).value(planejamentoModeloVinc.getPlanejamentoModelo());
		this.get("entidadeModeloVinculo").add(new NotNullValidator()).value(
				planejamentoModeloVinc.getEntidadeModeloVinculo());

	}
}
