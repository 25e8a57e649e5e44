package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

import java.util.Date;
import java.util.Set;

public class OcorrenciaIdentificadaQueryBuilder extends QueryBuilder<OcorrenciaIdentificadaQueryBuilder> {

	public OcorrenciaIdentificadaQueryBuilder() {
		super(OcorrenciaIdentificada.class);
	}

	public OcorrenciaIdentificadaQueryBuilder projetoAgricolaArea(long pk) {
		group.add(new Restriction(3, "projetoAgricolaArea.idProjetoAgricolaArea", pk));
		return this;
	}

	/**
	 * No null check on ids, unlike the single-value filters below.
	 */
	public OcorrenciaIdentificadaQueryBuilder projetoAgricolaAreas(Set<Long> ids){
		group.add(new Restriction(12, "projetoAgricolaArea.idProjetoAgricolaArea", ids));
		return this;
	}
	
	/**
	 * Filters the same path as projetoAgricolaAreas, but through the inherited in() helper.
	 */
	public OcorrenciaIdentificadaQueryBuilder cache(Set<Long> areas) {
		in("projetoAgricolaArea.idProjetoAgricolaArea", areas);
		return this;
	}
	
	/**
	 * dataDeHoje and dataHistorico test the same data field with different restriction kinds. A
	 * null date adds nothing.
	 */
	public OcorrenciaIdentificadaQueryBuilder dataDeHoje(Date data) {
		if (data != null) {
			group.add(new Restriction(8, "data", data));
		}
		return this;
	}
	
	public OcorrenciaIdentificadaQueryBuilder dataHistorico(Date data) {
		if (data != null) {
			group.add(new Restriction(11, "data", data));
		}
		return this;
	}

	public OcorrenciaIdentificadaQueryBuilder cultura(Long cultura) {
		if (cultura != null) {
			group.add(new Restriction(3, "cultura.idCultura", cultura));
		}
		return this;
	}
}
