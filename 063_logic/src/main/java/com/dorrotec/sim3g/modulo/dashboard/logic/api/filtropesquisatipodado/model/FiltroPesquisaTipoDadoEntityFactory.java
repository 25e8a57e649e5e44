/*
 * Builds a FiltroPesquisaTipoDadoEntity from a FiltroPesquisaTipoDado record. It copies the key,
 * the description and the data-type code straight across.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipodado.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;

public class FiltroPesquisaTipoDadoEntityFactory implements IFactory<FiltroPesquisaTipoDado> {

	@Override
	public FiltroPesquisaTipoDadoEntity createFrom(FiltroPesquisaTipoDado filtroPesquisaTipoDado) {

		FiltroPesquisaTipoDadoEntity entity = new FiltroPesquisaTipoDadoEntity();

		entity.pk = filtroPesquisaTipoDado.getPK();
		entity.descricao = filtroPesquisaTipoDado.getDescricao();
		entity.sglTipoDado = filtroPesquisaTipoDado.getSglTipoDado();

		return entity;
	}

}
