/*
 * Maps a persistent Cultura record to a CulturaEntity by writing its protected fields directly.
 * Each unit is converted through UnidadeMedidaVO.createFrom. Varieties are left unset, so the
 * entity queries them on first use.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

public class CulturaEntityFactory implements IFactory<Cultura> {

	public CulturaEntity create(Cultura registeredObject) {
		
		// A null record maps to null. CulturaEntityRepository relies on this to return null for
		// missing cultures.
		if (registeredObject == null) return null;
		
		CulturaEntity entity = new CulturaEntity();
		entity.pk = registeredObject.getPK();
		entity.codigo = registeredObject.getCodigo();
		entity.descricao = registeredObject.getDescricao();
		entity.sglClassificacaoCultura = registeredObject.getSglClassificacaoCultura();
		entity.unidadeMedida = UnidadeMedidaVO.createFrom(registeredObject.getUnidadeMedida());
		entity.unidadeMedidaArea=UnidadeMedidaVO.createFrom(registeredObject.getUnidadeMedidaArea());
		entity.unidadeMedidaEspacamento = UnidadeMedidaVO.createFrom(registeredObject.getUnidadeMedidaEspacamento());
		entity.unidadeMedidaSemeadura = UnidadeMedidaVO.createFrom(registeredObject.getUnidadeMedidaSemeadura());
		// Left null because getVariedades always queries the repository.
		entity.variedades = null;
				
		return entity;
	}

	@Override
	public IEntity<CulturaEntity> createFrom(Cultura registeredObject) {
		// Same result as create, typed through the IFactory interface.
		return create(registeredObject);
	}

}
