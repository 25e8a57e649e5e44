/*
 * Creates PesquisaPerguntaEntity objects that wrap PesquisaPergunta records, through
 * GenericBuilder.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

public class PesquisaPerguntaBuilder extends GenericBuilder<PesquisaPerguntaEntity, PesquisaPergunta> {

	public PesquisaPerguntaBuilder() {
		super(PesquisaPerguntaEntity.class);
	}
}
