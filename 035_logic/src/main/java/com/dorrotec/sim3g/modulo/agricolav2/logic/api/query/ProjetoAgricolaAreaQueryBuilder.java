/*
 * Builds a query over ProjetoAgricolaArea that filters areas by their parent project, either a
 * single id or a set of ids. Null or empty input adds no restriction, so callers can pass optional
 * filters straight through.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.Set;

public class ProjetoAgricolaAreaQueryBuilder extends QueryBuilder<ProjetoAgricolaAreaQueryBuilder> {

	public ProjetoAgricolaAreaQueryBuilder(int groupType) {
		super(ProjetoAgricolaArea.class, groupType);
	}

	/**
	 * Defaults to group type AND.
	 */
	public ProjetoAgricolaAreaQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public ProjetoAgricolaAreaQueryBuilder projeto(Long idProjetoAgricola) {
		if (idProjetoAgricola != null) {
			group.add(new Restriction(IRestriction.EQ,"projetoAgricola.idProjetoAgricola", idProjetoAgricola));
		}
		return this;
	}

	/**
	 * An empty set is skipped rather than turned into an IN over nothing. The query then stays
	 * unrestricted by project instead of narrowing.
	 */
	public ProjetoAgricolaAreaQueryBuilder projetos(Set<Long> idProjetoAgricolas) {
		if ((idProjetoAgricolas != null) && (idProjetoAgricolas.size() > 0)) {
			group.add(new Restriction(IRestriction.IN,"projetoAgricola.idProjetoAgricola", idProjetoAgricolas));
		}
		return this;
	}
	
}
