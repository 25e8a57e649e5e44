/*
 * Copies key, abbreviation and description of an Imposto into a new ImpostoEntity; null input
 * gives null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.imposto.model;

import com.dorrotec.sim3g.entity.api.model.Imposto;

/**
 * Factory para "ImpostoEntity".
 */
public class ImpostoEntityFactory {

	public ImpostoEntity createFrom(Imposto imposto) {
		return (imposto == null ? null : new ImpostoEntity(imposto.getPK(), imposto.getSglImposto(), imposto
				.getDescricao()));
	}

}
