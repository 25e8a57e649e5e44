/*
 * Builds queries over OcorrenciaIdentImagem that filter on the parent occurrence's id. cache
 * matches any id in the given set, as the project cache query interface requires, while ocorrencia
 * matches a single id. Both return this, so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class OcorrenciaIdentImagemQueryBuilder extends QueryBuilder<OcorrenciaIdentImagemQueryBuilder> implements
		IProjetoAgricolaCacheQuery {

	public OcorrenciaIdentImagemQueryBuilder() {
		super(OcorrenciaIdentImagem.class);
	}

	@Override
	public OcorrenciaIdentImagemQueryBuilder cache(Set<Long> pks) {
		in("ocorrenciaIdentificada.idOcorrenciaIdentificada", pks);
		return this;
	}

	public OcorrenciaIdentImagemQueryBuilder ocorrencia(Long pkOcorrencia) {
		field("ocorrenciaIdentificada.idOcorrenciaIdentificada", pkOcorrencia);
		return this;
	}
}
