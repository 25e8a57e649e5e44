/*
 * Queries OcorrenciaIdentificada records by project area. projetoAgricolaArea adds an equality on
 * one area PK, while cache, the IProjetoAgricolaCacheQuery hook, limits the query to a set of area
 * PKs through in(). Both return the builder for chaining.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class OcorrenciaIdentificadaQueryBuilder extends QueryBuilder<OcorrenciaIdentificadaQueryBuilder> implements IProjetoAgricolaCacheQuery {
	
	/**
	 * Uses the base constructor without a group type, unlike the builders that take AND or OR.
	 */
	public OcorrenciaIdentificadaQueryBuilder() {
		super(OcorrenciaIdentificada.class);
	}
	
	/**
	 * The PK is not checked, so any long value, including 0, becomes an equality restriction.
	 */
	public OcorrenciaIdentificadaQueryBuilder projetoAgricolaArea(long pk) {
		group.add( new Restriction(IRestriction.EQ, "projetoAgricolaArea.idProjetoAgricolaArea", pk) );
		return this;
	}

	@Override
	public OcorrenciaIdentificadaQueryBuilder cache(Set<Long> areas) {
		in("projetoAgricolaArea.idProjetoAgricolaArea", areas);
		return this;
	}
}
