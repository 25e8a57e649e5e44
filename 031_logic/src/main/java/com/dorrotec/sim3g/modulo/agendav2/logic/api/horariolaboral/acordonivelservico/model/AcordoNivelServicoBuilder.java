/*
 * Ties GenericBuilder to AcordoNivelServicoEntity over AcordoNivelServico by passing the entity
 * class to the generic base.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.acordonivelservico.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;

public class AcordoNivelServicoBuilder extends GenericBuilder<AcordoNivelServicoEntity, AcordoNivelServico> {
	public AcordoNivelServicoBuilder() {
		super(AcordoNivelServicoEntity.class);
	}
}
