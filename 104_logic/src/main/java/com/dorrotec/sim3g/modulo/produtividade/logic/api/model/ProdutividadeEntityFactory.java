/*
 * Converts a stored productivity record into a ProdutividadeEntity, turning its parent id into an
 * identity.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Produtividade;

public class ProdutividadeEntityFactory implements IFactory<Produtividade> {

	@Override
	public ProdutividadeEntity createFrom(Produtividade p) {
		ProdutividadeEntity entity = null;
		// A null record yields a null entity.
		if (p == null) {
			entity = null;
		} else {
			Identity<ProdutividadeEntity> idProdutividadeSuperior = null;
			// A record without a parent id leaves the parent identity null.
			if (p.getIdProdSuperior() != null) {
				idProdutividadeSuperior = Identity.createFrom(p.getIdProdSuperior());
			}
			entity = new ProdutividadeEntity(p.getPK(), p.getDescricao(), idProdutividadeSuperior);
		}
		return entity;
	}
	
}
