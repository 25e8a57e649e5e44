/*
 * Filters OcorrenciaIdentificada rows by area, culture and date. The date filters split at one
 * instant: dataDeHoje keeps dates on or after it and dataHistorico keeps dates before it. Passing
 * the same date to both therefore gives disjoint results.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

import java.util.Date;
import java.util.Set;

public class OcorrenciaIdentificadaQueryBuilder extends QueryBuilder<OcorrenciaIdentificadaQueryBuilder> {

	public OcorrenciaIdentificadaQueryBuilder() {
		super(OcorrenciaIdentificada.class);
	}

	public OcorrenciaIdentificadaQueryBuilder projetoAgricolaArea(long pk) {
		group.add(new Restriction(IRestriction.EQ, "projetoAgricolaArea.idProjetoAgricolaArea", pk));
		return this;
	}

	/**
	 * Builds the IN restriction directly, while cache reaches the same path through the superclass
	 * in() helper.
	 */
	public OcorrenciaIdentificadaQueryBuilder projetoAgricolaAreas(Set<Long> ids){
		group.add(new Restriction(IRestriction.IN, "projetoAgricolaArea.idProjetoAgricolaArea", ids));
		return this;
	}
	
	public OcorrenciaIdentificadaQueryBuilder cache(Set<Long> areas) {
		in("projetoAgricolaArea.idProjetoAgricolaArea", areas);
		return this;
	}
	
	public OcorrenciaIdentificadaQueryBuilder dataDeHoje(Date data) {
		if (data != null) {
			group.add(new Restriction(IRestriction.GE, "data", data));
		}
		return this;
	}
	
	/**
	 * A row dated exactly at the given instant is excluded here and kept by dataDeHoje. A null
	 * date adds nothing.
	 */
	public OcorrenciaIdentificadaQueryBuilder dataHistorico(Date data) {
		if (data != null) {
			group.add(new Restriction(IRestriction.LT, "data", data));
		}
		return this;
	}

	public OcorrenciaIdentificadaQueryBuilder cultura(Long cultura) {
		if (cultura != null) {
			group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", cultura));
		}
		return this;
	}
}
