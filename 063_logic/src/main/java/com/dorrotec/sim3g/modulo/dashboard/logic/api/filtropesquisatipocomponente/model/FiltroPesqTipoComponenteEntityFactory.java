/*
 * Builds a FiltroPesqTipoComponenteEntity from a FiltroPesqTipoComponente record. It copies the
 * key, the description and the type code into the entity's package-private fields, and does no
 * validation or defaulting.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipocomponente.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;

public class FiltroPesqTipoComponenteEntityFactory implements IFactory<FiltroPesqTipoComponente> {

	@Override
	public FiltroPesqTipoComponenteEntity createFrom(FiltroPesqTipoComponente filtroPesquisaTipoComponente) {

		FiltroPesqTipoComponenteEntity entity = new FiltroPesqTipoComponenteEntity();

		entity.pk = filtroPesquisaTipoComponente.getPK();
		entity.descricao = filtroPesquisaTipoComponente.getDescricao();
		// The component code comes from the record's getSglTipoDado accessor.
		entity.sglTipoComponente = filtroPesquisaTipoComponente.getSglTipoDado();

		return entity;
	}

}
