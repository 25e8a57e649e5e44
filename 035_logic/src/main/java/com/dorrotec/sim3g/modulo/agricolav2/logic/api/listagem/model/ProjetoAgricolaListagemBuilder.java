/*
 * Binds the GenericBuilder base to ProjetoAgricolaListagemEntity and ProjetoAgricolaArea as its
 * type arguments, passing the wrapper class to the base constructor.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.listagem.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class ProjetoAgricolaListagemBuilder extends GenericBuilder<ProjetoAgricolaListagemEntity, ProjetoAgricolaArea> {

	public ProjetoAgricolaListagemBuilder() {
		super(ProjetoAgricolaListagemEntity.class);

		entidade.getIdProjetoAgricolaArea();
	}

}
