/*
 * Builds an EstagioEntity from a persistence Estagio by copying its values straight into the
 * entity's protected fields; createFrom only delegates to create.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.estagio;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

import java.math.BigDecimal;

public class EstagioEntityFactory implements IFactory<Estagio> {

	@Override
	public EstagioEntity createFrom(Estagio estagio) {
		return this.create(estagio);
	}

	public EstagioEntity create(Estagio estagio) {
		EstagioEntity entity = null;

		// A null Estagio yields null, which getByPk in the repository passes on to its caller.
		if (estagio != null) {
			entity = new EstagioEntity();
			// Only a flag of exactly 1 means active; 0 or any other byte gives false.
			entity.ativo = estagio.getIdnAtivo() == 1 ? true : false;
			entity.descricao = estagio.getDescricao();
			entity.numeroDiasEstagio = new BigDecimal(estagio.getNumeroDiasEstagio());
			entity.pk = estagio.getPK();
			entity.sglEstagio = estagio.getSglEstagio();
		}

		return entity;
	}
}
